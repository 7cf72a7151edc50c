/*
 * Asks the server for an SMS code for the number typed on the register screen, then posts the
 * returned code to the handler as an empty message.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;

/**
 * 请求短信验证码: 把服务器的结果码 (1 已发送, 0 网络失败) 交给 handler
 */
final class VerifyCodeRunnable implements Runnable {

	private final RegisterActivity activity;
	private final Handler handler;

	VerifyCodeRunnable(RegisterActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Only plain spaces are stripped, e.g. "12 34" becomes "1234".
		handler.sendEmptyMessage(ServerApi.requestVerifyCode(activity.phoneEdit.getText().toString().replaceAll(" ", "")));
	}
}
