/*
 * Takes MyClinicLoader's result on the UI thread: type 1 shows the booking list, anything else
 * toasts the msg text.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

/**
 * 预约记录的加载结果: type 1 显示列表, type 0 提示错误
 */
final class MyClinicHandler extends Handler {

	private final MyClinicActivity activity;

	MyClinicHandler(MyClinicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Hidden before branching, so the indicator never stays on after a failure.
		PatientApplication.hideProgress(activity.progressView);
		if (msg.getData().getInt("type") == 1) {
			MyClinicActivity.showClinicList(activity);
		} else {
			UiHelper.showToastOnUiThread(activity, msg.getData().getString("msg"));
		}
	}
}
