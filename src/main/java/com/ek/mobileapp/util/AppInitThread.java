/*
 * Background thread that fills DeviceHelper's id and then posts the given Runnable to the main
 * looper, so that runnable runs only after the id is set.
 */
package com.ek.mobileapp.util;

import android.os.Handler;
import android.os.Looper;

import com.ek.mobileapp.MainApplication;

/**
 * 启动初始化: 后台读取设备标识, 再把界面部分交给主线程
 */
final class AppInitThread extends Thread {

	private final Runnable uiThreadInit;

	AppInitThread(MainApplication application, Runnable uiThreadInit) {
		this.uiThreadInit = uiThreadInit;
	}

	@Override
	public void run() {
		DeviceHelper.init();
		new Handler(Looper.getMainLooper()).post(uiThreadInit);
	}
}
