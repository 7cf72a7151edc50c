/*
 * Handles the department-list load result on the main thread. Progress is hidden for every
 * message; then type 0 toasts the message text and type 1 refreshes the list.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

final class ExpertDeptListHandler extends Handler {
	private ExpertDeptListActivity activity;

	ExpertDeptListHandler(ExpertDeptListActivity activity) {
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
			activity.refreshList();
			break;
		}
	}
}
