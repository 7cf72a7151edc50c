/*
 * Sends the chosen dictionary entry's id with the logged-in user's id from a worker thread, then
 * hands TaskMessage the outcome.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.model.SatisfyDict;

/**
 * 提交登录用户所选的满意度条目
 */
final class SatisfySendRunnable implements Runnable {

	private final SatisfyDict dict;
	private final Handler handler;

	SatisfySendRunnable(SatisfyDict dict, Handler handler) {
		this.dict = dict;
		this.handler = handler;
	}

	@Override
	public void run() {
		Exception error = null;
		try {
			// The login user is looked up when run executes, not at construction; a null user
			// throws and is reported as the error.
			ServerApi.sendSatisfaction(MainApplication.getInstance().getLoginUser().getId(), dict.getId());
		} catch (Exception e) {
			error = e;
		} finally {
			TaskMessage.send(handler, error);
		}
	}
}
