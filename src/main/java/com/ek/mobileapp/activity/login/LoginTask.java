/*
 * Runs a login request off the UI thread and reports the outcome to the handler given at
 * construction as a single Message. It gathers the device ID, the Android ID, the phone's line
 * number, the application's app ID and secret and its login parameters, and passes them to
 * ServerApi.login. The reply string becomes a Bundle with an int "type" (1 success, 0 failure) and
 * a "msg" text.
 */
package com.ek.mobileapp.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.common.lib.util.Logger;
import com.common.lib.util.ServerApi;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.util.DeviceHelper;

public final class LoginTask implements Runnable {// 用户登录的线程类

	private Handler handler;// 处理类

	private String deviceId = null;

	public LoginTask(Handler handler) {
		this.handler = handler;
	}

	public final void run() {
		// The message is obtained before the try so that the finally block has one to send
		// whichever path the try takes.
		Message message = Message.obtain();// 获取一个消息对象
		try {
			DeviceHelper.init();
			deviceId = DeviceHelper.getDeviceId();
			
			Logger.log(deviceId);

			String clientId = Settings.Secure.getString(MainApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
			String mobile = ((TelephonyManager) MainApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE))
					.getLine1Number();// 从手机中获取号码
			String appId = MainApplication.getInstance().getAppId();
			String appSecret = MainApplication.getInstance().getAppSecret();

			String res = ServerApi.login(MainApplication.getInstance(), clientId, mobile, appId, appSecret, deviceId,
					MainApplication.getInstance().getLoginParam());
			
			// "0" is success with an empty message; "-1" is replaced by a fixed network-service
			// error text; any other reply is passed to the user as the message itself.
			if (res.equals("0")) {
				// 验证成功
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				bundle.putString("msg", "");
				message.setData(bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 0);
				if (res.equals("-1")) {
					bundle.putString("msg", "网络服务错误，请稍候再试");
				} else {
					bundle.putString("msg", res);
				}
				message.setData(bundle);
			}
		} catch (Exception e) {
			// 添加错误提示信息
			Bundle bundle = new Bundle();
			bundle.putInt("type", 0);
			// Any exception also counts as failure; its message may be null.
			bundle.putString("msg", e.getMessage());
			message.setData(bundle);

		} finally {
			// Sent from finally, so each run delivers exactly one message to the handler.
			handler.sendMessage(message);// 将建立好的消息对象加入消息队列
		}
	}
}
