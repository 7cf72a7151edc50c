package com.ek.mobileapp.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.common.lib.util.Logger;

import java.io.IOException;

/**
 * Shows the downloaded bitmap and keeps it in the files dir under fileName; a failed download
 * shows the error text.
 */
final class ImageDownloadCallback extends Handler {

	private final ImageView image;
	private final String fileName;
	private final String errorMsg;

	ImageDownloadCallback(ImageView image, String fileName, String errorMsg) {
		this.image = image;
		this.fileName = fileName;
		this.errorMsg = errorMsg;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj != null) {
			Bitmap bmp = (Bitmap) msg.obj;
			image.setImageBitmap(bmp);
			try {
				Logger.saveImage(image.getContext(), fileName, bmp);
			} catch (IOException e) {
				Logger.log(e);
			}
		} else {
			UiHelper.showToast(image.getContext(), errorMsg);
		}
	}
}
