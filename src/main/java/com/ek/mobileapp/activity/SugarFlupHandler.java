/*
 * Runs on the main thread to finish a diabetes save: it hides the progress view, then either
 * toasts the error or toasts success and closes the form.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

/** Result of SugarFlupSaveTask: type 1 closes the diabetes form, type 0 shows "msg" and keeps it open. */
final class SugarFlupHandler extends Handler {
	private FlupOfSugarPatsActivity activity;

	SugarFlupHandler(FlupOfSugarPatsActivity activity) {
		// Bound to the main looper so a message posted from the save thread is handled where views
		// may be touched.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		PatientApplication.hideProgress(activity.progressView);
		// Any type other than 0 or 1 only hides the progress view and leaves the form open.
		switch (msg.getData().getInt("type")) {
			case 0:
				UiHelper.showToastOnUiThread(activity, msg.getData().getString("msg"));
				break;
			case 1:
				UiHelper.showToast(activity, "随访记录已保存");
				activity.finish();
				break;
		}
	}
}
