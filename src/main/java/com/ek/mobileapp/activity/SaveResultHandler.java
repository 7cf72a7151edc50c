package com.ek.mobileapp.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

/**
 * The result of a form sent to the server: type 1 tells that it is done and closes the screen,
 * type 0 shows the error.
 */
final class SaveResultHandler extends Handler {

	private final Activity activity;
	private final String doneText;

	SaveResultHandler(Activity activity, String doneText) {
		this.activity = activity;
		this.doneText = doneText;
	}

	@Override
	public void handleMessage(Message msg) {
		PatientApplication.hideProgress(activity.findViewById(R.id.title_progress));
		if (msg.getData().getInt("type") == 1) {
			UiHelper.showToast(activity, doneText);
			activity.finish();
		} else {
			UiHelper.showToastOnUiThread(activity, msg.getData().getString("msg"));
		}
	}
}
