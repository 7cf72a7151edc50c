package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

/**
 * Result of saving the follow-up record: type 0 shows "msg" and keeps the form open; type 1 says
 * so and closes the form.
 */
final class PsychosisFlupHandler extends Handler {
	private PsychosisPatientFlupActivity activity;

	PsychosisFlupHandler(PsychosisPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		PatientApplication.hideProgress(activity.titleProgress);
		switch (msg.getData().getInt("type")) {
		case 0:
			UiHelper.showToastOnUiThread(activity, msg.getData().getString("msg"));
			break;
		case 1:
			UiHelper.showToast(activity, "保存成功");
			activity.finish();
			break;
		}
	}
}
