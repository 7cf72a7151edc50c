package com.ek.mobileapp.activity;

import android.os.Handler;

import com.ek.mobileapp.util.ImageDownloadThread;

/**
 * Downloads the dialog's picture and posts the bitmap, or null on failure, to the handler.
 */
final class ImageLoadTask extends ImageDownloadThread {

	ImageLoadTask(ImageZoomDialog dialog, String url, Handler handler) {
		super(dialog, url, handler);
	}
}
