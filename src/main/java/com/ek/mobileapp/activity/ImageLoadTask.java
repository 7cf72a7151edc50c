package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.common.lib.util.Logger;

/**
 * Downloads the dialog's picture and posts the bitmap, or null on failure, to the handler.
 */
final class ImageLoadTask extends Thread {

	private final String url;
	private final Handler handler;

	ImageLoadTask(ImageZoomDialog dialog, String url, Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		try {
			message.obj = Logger.getNetBitmap(url);
		} catch (Exception e) {
			Logger.log(e);
		}
		handler.sendMessage(message);
	}
}
