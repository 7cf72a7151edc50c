/*
 * Runs on a worker thread, sending the logged-in user's id and the old and new passwords to
 * ServerApi.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.activity.task.TaskMessage;

/**
 * 修改登录用户的密码; 服务器核对原密码
 */
final class ChangePwdRunnable implements Runnable {

	private final ChangePwdActivity activity;
	private final Handler handler;

	ChangePwdRunnable(ChangePwdActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		Exception error = null;
		try {
			// Any failure, including no logged-in user, is caught; finally reports through
			// TaskMessage, with null on success.
			ServerApi.changePassword(MainApplication.getInstance().getLoginUser().getId(),
					activity.oldEdit.getText().toString(), activity.newEdit.getText().toString());
		} catch (Exception e) {
			error = e;
		} finally {
			TaskMessage.send(handler, error);
		}
	}
}
