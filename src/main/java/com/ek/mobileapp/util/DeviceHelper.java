/*
 * Keeps one device identifier in a static field. init reads the telephony id, and falls back when
 * that id is null or the read is refused; getDeviceId returns null until init has run.
 */
package com.ek.mobileapp.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ek.mobileapp.MainApplication;

/**
 * 设备标识: IMEI, 不可读时用 ANDROID_ID
 */
public final class DeviceHelper {

	private static String deviceId;

	public static void init() {
		Context context = MainApplication.getInstance();
		try {
			deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			deviceId = null;
		}
		if (deviceId == null)
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceId() {
		return deviceId;
	}
}
