/*
 * Routes each main-menu row to its screen by the clicked view's id. Rows m04 and m05 open the same
 * screen and pass their own id as calltype. The personal center needs a login first. Ids outside
 * m01 to m08 start nothing.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.PatientLogonActivity;
import com.ek.mobilepatient.R;

/**
 * 主界面菜单: 每行打开它的界面
 */
final class MenuClickListener implements View.OnClickListener {

	private final MainActivity activity;

	MenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each case leaves intent assigned, so the startActivity call below always has a target.
		switch (v.getId()) {
		case R.id.m01:
			// 个人中心: 未登录时先登录, 登录后再打开
			if (MainApplication.getInstance().isLogon()) {
				intent = new Intent(activity, MyCenterActivity.class);
			} else {
				intent = new Intent(activity, PatientLogonActivity.class);
				// When not logged in, the login screen opens instead, with the personal center's
				// class name in the directActivity extra.
				intent.putExtra("directActivity", MyCenterActivity.class.getName());
			}
			break;
		case R.id.m02:
			intent = new Intent(activity, RegisterActivity.class);
			break;
		case R.id.m03:
			intent = new Intent(activity, PatientLogonActivity.class);
			break;
		case R.id.m04:
		case R.id.m05:
			// 专家预约 and 在线咨询 share the screen; the row's id is the callType.
			intent = new Intent(activity, ExpertMainActivity.class);
			// The extra is the int view id, e.g. tapping m05 sends R.id.m05.
			intent.putExtra("calltype", v.getId());
			break;
		case R.id.m06:
			intent = new Intent(activity, FTPServerActivity.class);
			break;
		case R.id.m07:
			intent = new Intent(activity, BluetoothDeviceActivity.class);
			break;
		case R.id.m08:
			intent = new Intent(activity, MyAboutActivity.class);
			break;
		default:
			// An unknown id returns before startActivity, so no screen opens.
			return;
		}
		activity.startActivity(intent);
	}
}
