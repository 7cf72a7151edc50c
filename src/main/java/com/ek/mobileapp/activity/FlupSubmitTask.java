package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sends the hypertension record (follow-up date today, next visit surveyDate) and always reports one
 * message to the handler: "type" 1 when saved, else 0 with the error as "msg".
 */
final class FlupSubmitTask implements Runnable {
	private HypertensionPatientFlupActivity activity;
	private Handler handler;

	FlupSubmitTask(HypertensionPatientFlupActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		Exception error = null;
		try {
			ServerApi.saveFlup(activity.idNo, activity.patientName, "hypertension",
					new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.surveyDate, activity.flupDetails);
		} catch (Exception e) {
			error = e;
		} finally {
			TaskMessage.send(handler, error);
		}
	}
}
