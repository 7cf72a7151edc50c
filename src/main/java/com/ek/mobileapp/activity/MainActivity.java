/*
 * Main screen showing the logged-in user's name and eight menu rows. Every row shares one
 * MenuClickListener, which picks a screen by view id. A logout receiver is registered in onCreate
 * and unregistered in onDestroy. The name label is refreshed in each onResume, so returning from
 * login or logout updates it.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.activity.msg.LogoutBroadcastReceiver;
import com.ek.mobileapp.model.UserDTO;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

/**
 * 主界面: 登录用户和功能菜单
 */
public class MainActivity extends Activity {

	/** Shows the logged-in user's name, or 未登录. */
	public static TextView main_logonUser;

	/**
	 * One receiver instance per activity, so the same object can be registered and later
	 * unregistered.
	 */
	private final BroadcastReceiver logoutReceiver = new LogoutBroadcastReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		main_logonUser = (TextView) findViewById(R.id.main_logonUser);
		View.OnClickListener menuListener = new MenuClickListener(this);
		// Each of these ids must exist in the main layout, or findViewById returns null and
		// setOnClickListener throws.
		int[] menuIds = { R.id.m01, R.id.m02, R.id.m03, R.id.m04, R.id.m05, R.id.m06, R.id.m07, R.id.m08 };
		for (int id : menuIds) {
			findViewById(id).setOnClickListener(menuListener);
		}
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		registerReceiver(logoutReceiver, new IntentFilter("com.ek.mobileapp.action.USER_LOGOUT"),
				Context.RECEIVER_NOT_EXPORTED);
		UiHelper.startAppInit(this);
	}

	@Override
	protected void onResume() {
		// Runs on every return to this screen, so the label tracks login changes made in other
		// screens.
		super.onResume();
		UserDTO user = MainApplication.getInstance().getLoginUser();
		main_logonUser.setText(user == null ? "未登录" : user.getName());
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; skipping it would leak the receiver.
		unregisterReceiver(logoutReceiver);
		super.onDestroy();
	}
}
