/*
 * Loads the logged-in user's registrants from the server and stores the parsed list in
 * PatientApplication. It then reports success or the error to the handler through TaskMessage.
 */
package com.ek.mobileapp.activity.task;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.Registrants;

/**
 * 获取登录用户的就诊人, 存入 PatientApplication
 */
public final class UserInfoLoader implements Runnable {

	private final Handler handler;

	public UserInfoLoader(Handler handler) {
		this.handler = handler;
	}

	public void run() {
		Exception error = null;
		try {
			Long userId = MainApplication.getInstance().getLoginUser().getId();
			PatientApplication.setRegistrants(ServerApi.toList(ServerApi.getRegistrants(userId), Registrants.class));
		} catch (Exception e) {
			error = e;
		} finally {
			// Because this runs in finally, the handler is told exactly once, whether the fetch
			// worked or failed.
			TaskMessage.send(handler, error);
		}
	}
}
