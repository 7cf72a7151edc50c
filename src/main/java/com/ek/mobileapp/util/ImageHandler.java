/*
 * Takes the result of an ImageLoadTask on the thread the handler was made on and applies it to one
 * ImageView. It does so only if ImageLoader.viewKeys still maps that view to the same url. A
 * bitmap is shown and also saved as a local file; a null result shows the default face.
 */
package com.ek.mobileapp.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.common.lib.util.Logger;
import com.ek.mobilepatient.R;

import java.io.IOException;

final class ImageHandler extends Handler {

	private final ImageView imageView;
	private final String url;

	ImageHandler(ImageLoader imageloader, ImageView imageView, String url) {
		super();
		this.imageView = imageView;
		this.url = url;
	}

	// 通过handler机制来操控UI
	@Override
	public void handleMessage(Message msg) {
		final String tag = (String) ImageLoader.viewKeys.get(imageView);
		// display may have given this view a newer url since the download began; the late result
		// is then dropped, so it cannot replace the newer image.
		if (tag != null && tag.equals(url)) {
			if (msg.obj != null) {
				imageView.setImageBitmap((Bitmap) msg.obj);//imageView显示图片
				// 保存图片到本地缓存
				try {
					Logger.saveImage(imageView.getContext(), Logger.getFileName(url), (Bitmap) msg.obj);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// A null obj means the download failed or returned nothing.
				imageView.setImageResource(R.drawable.widget_dface);
			}
		}
	}

}
