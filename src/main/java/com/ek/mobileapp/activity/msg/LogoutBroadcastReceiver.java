/*
 * Reacts to the user-logout broadcast by setting the main screen's login label to the
 * not-logged-in text, then logs the name of each registrant PatientApplication holds.
 */
package com.ek.mobileapp.activity.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.lib.util.Logger;
import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.activity.MainActivity;
import com.ek.mobileapp.model.Registrants;

import java.util.List;

public class LogoutBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		boolean status = intent.getBooleanExtra("logout", false);
		// Both the action and a true "logout" extra are required; an intent without the extra
		// defaults to false and is ignored.
		if ("com.ek.mobileapp.action.USER_LOGOUT".equals(action) && status) {
			MainActivity.main_logonUser.setText("未登录");

			Logger.log("show ---------------");
			List<Registrants> regs = (List<Registrants>) PatientApplication.getRegistrants();
			for (Registrants reg : regs) {
				Logger.log(reg.getName() + "---------------");
			}
		}
	}
}
