/*
 * Opens ChangePwdActivity from MyCenterActivity; OpenScreenListener gets two null arguments.
 */
package com.ek.mobileapp.activity;

/**
 * 修改密码
 */
final class ChangePwdClickListener extends OpenScreenListener {

	ChangePwdClickListener(MyCenterActivity activity) {
		super(activity, ChangePwdActivity.class, null, null);
	}
}
