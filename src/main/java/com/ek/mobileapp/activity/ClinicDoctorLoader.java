/*
 * Runs on a worker thread. A getSchedules call supplies both the doctor and its "schedules" array,
 * and a second call fetches the current user's registrants. Results are written to the activity
 * and DataCache before type 1 is sent, so the handler reads them only after they are set.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.model.DoctorInfo;
import com.ek.mobileapp.model.DoctorSchedule;
import com.ek.mobileapp.model.Registrants;
import com.ek.mobileapp.util.DataCache;

import org.json.JSONObject;

/**
 * Loads the expert "empNo" with the schedules (into DataCache's schedule list) and the logged-in
 * user's registrants.
 */
final class ClinicDoctorLoader implements Runnable {
	private final ClinicDoctorActivity activity;
	private final Handler handler;

	ClinicDoctorLoader(ClinicDoctorActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		try {
			JSONObject doctor = ServerApi.getSchedules(activity.empNo);
			activity.doctor = ServerApi.toObject(doctor, DoctorInfo.class);
			// optJSONArray returns null instead of throwing when "schedules" is absent.
			DataCache.getInstance().setScheduleList(ServerApi.toList(doctor.optJSONArray("schedules"), DoctorSchedule.class));
			activity.registrants = ServerApi.toList(
					ServerApi.getRegistrants(MainApplication.getInstance().getCurrentUser().getId()), Registrants.class);
			TaskMessage.send(handler, 1, "");
		} catch (Exception e) {
			// A failure in either call sends type 0 with the exception's message, and the handler
			// then shows only a toast.
			TaskMessage.send(handler, 0, e.getMessage());
		}
	}
}
