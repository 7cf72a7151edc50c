/*
 * Shows a short toast through the application context, as a Runnable that can be posted to the
 * main thread from a background one.
 */
package com.ek.mobileapp.util;

import android.app.Application;
import android.widget.Toast;

final class ToastTask implements Runnable {

	private final Application app;
	private final String msg;

	ToastTask(Application app, String msg) {
		this.app = app;
		this.msg = msg;
	}

	@Override
	public void run() {
		Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
	}
}
