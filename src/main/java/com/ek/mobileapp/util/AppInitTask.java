/*
 * Runnable that points the shared dialog icon in AppResources at one drawable; the constructor's
 * argument is not kept.
 */
package com.ek.mobileapp.util;

import com.ek.mobileapp.AppResources;
import com.ek.mobileapp.MainApplication;
import com.ek.mobilepatient.R;

/**
 * 启动初始化中在界面线程执行的部分
 */
final class AppInitTask implements Runnable {

	AppInitTask(MainApplication application) {
	}

	@Override
	public void run() {
		AppResources.dialogIcon = R.drawable.widget_dface;
	}
}
