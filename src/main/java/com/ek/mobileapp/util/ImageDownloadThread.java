package com.ek.mobileapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.common.lib.util.Logger;

/**
 * Downloads one picture and posts the bitmap, or null on failure, to the callback.
 */
public class ImageDownloadThread extends Thread {

	private final String url;
	private final Handler callback;

	public ImageDownloadThread(Context context, String url, Handler callback) {
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		try {
			message.obj = Logger.getNetBitmap(url);
		} catch (Exception e) {
			Logger.log(e);
		}
		callback.sendMessage(message);
	}
}
