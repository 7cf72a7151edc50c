package com.ek.mobileapp.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.util.UiHelper;

/**
 * Shows the downloaded picture fitted to the screen width; a failed download shows failMsg and
 * closes the dialog.
 */
final class ImageLoadHandler extends Handler {

	private final ImageZoomDialog dialog;
	private final String failMsg;

	ImageLoadHandler(ImageZoomDialog dialog, String failMsg) {
		this.dialog = dialog;
		this.failMsg = failMsg;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj == null) {
			UiHelper.showToast(dialog, failMsg);
			dialog.finish();
			return;
		}
		dialog.bitmap = (Bitmap) msg.obj;
		dialog.imageView.setImageBitmap(dialog.bitmap);
		ImageZoomDialog.minZoom(dialog);
		dialog.centerImage();
		dialog.imageView.setImageMatrix(dialog.imageMatrix);
		dialog.viewSwitcher.showNext();
	}
}
