/*
 * Logs out on click: the application drops its login user, a Notice flagged as logout goes out
 * through MyCenterActivity's broadcast helper, then the personal center closes.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.model.Notice;

/**
 * 注销: 清除登录用户, 通知主界面, 关闭个人中心
 */
final class LogoutClickListener implements View.OnClickListener {

	private final MyCenterActivity activity;

	LogoutClickListener(MyCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainApplication.getInstance().logout();
		// The Notice carries only the logout flag; the flag is set before sending.
		Notice notice = new Notice();
		notice.setLogout(true);
		MyCenterActivity.sendLogoutBroadcast(activity, notice);
		activity.finish();
	}
}
