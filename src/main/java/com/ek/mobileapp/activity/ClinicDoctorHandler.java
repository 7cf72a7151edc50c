package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

/**
 * Result handler for ClinicDoctorActivity. Type 0 shows a toast; type 1 shows the schedules; type 2
 * (booked) shows the message and closes the screen.
 */
final class ClinicDoctorHandler extends Handler {
	private ClinicDoctorActivity activity;

	ClinicDoctorHandler(ClinicDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int type = msg.getData().getInt("type");
		String message = msg.getData().getString("msg");

		PatientApplication.hideProgress(activity.progressView);

		switch (type) {
		case 0:
			UiHelper.showToastOnUiThread(activity, message);
			break;
		case 1:
			activity.showSchedules();
			break;
		case 2:
			UiHelper.showToast(activity, message);
			activity.finish();
			break;
		}
	}
}
