/*
 * Reads the phone, code and name fields inside run and passes the register result straight through
 * as the message's what.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;

/**
 * 注册: 把服务器的结果码 (1 成功, -1 已注册, -2 验证码错误, 0 网络失败) 交给 handler
 */
final class RegisterRunnable implements Runnable {

	private final RegisterActivity activity;
	private final Handler handler;

	RegisterRunnable(RegisterActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Only plain spaces are stripped from phone and code, e.g. "138 0013" becomes "1380013";
		// the name is sent as typed.
		String phone = activity.phoneEdit.getText().toString().replaceAll(" ", "");
		String code = activity.codeEdit.getText().toString().replaceAll(" ", "");
		String name = activity.nameEdit.getText().toString();
		handler.sendEmptyMessage(ServerApi.register(phone, code, name));
	}
}
