/*
 * Takes the registrant loader's result on the UI thread: data type 1 shows the registrants,
 * anything else toasts the message under key msg.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

/**
 * 就诊人的加载结果: type 1 显示就诊人, type 0 提示错误
 */
final class MyCenterHandler extends Handler {

	private final MyCenterActivity activity;

	MyCenterHandler(MyCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress indicator is hidden first, so it clears on success and failure alike.
		PatientApplication.hideProgress(activity.progressView);
		if (msg.getData().getInt("type") == 1) {
			MyCenterActivity.showRegistrants(activity);
		} else {
			UiHelper.showToastOnUiThread(activity, msg.getData().getString("msg"));
		}
	}
}
