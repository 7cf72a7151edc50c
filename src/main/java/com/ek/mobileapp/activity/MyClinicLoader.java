/*
 * Runnable that fetches the logged-in user's bookings and stores them in PatientApplication for
 * the list and item listener to read. The result goes to the handler.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.ClinicDetail;
import com.ek.mobileapp.activity.task.TaskMessage;

/**
 * 获取登录用户的预约记录
 */
final class MyClinicLoader implements Runnable {

	private final MyClinicActivity activity;
	private final Handler handler;

	MyClinicLoader(MyClinicActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		Exception error = null;
		try {
			// With no logged-in user, getLoginUser() returns null; the resulting
			// NullPointerException is caught and reported like any other failure.
			Long userId = MainApplication.getInstance().getLoginUser().getId();
			PatientApplication.setClinicList(ServerApi.toList(ServerApi.getBookings(userId), ClinicDetail.class));
		} catch (Exception e) {
			error = e;
		} finally {
			// Always sends, with error null on success.
			TaskMessage.send(handler, error);
		}
	}
}
