/*
 * On click, Logger.getFileName turns the image URL extra into a file name inside the dialog's
 * external Pictures directory. The dialog's bitmap is then compressed into that file, and a toast
 * reports the path or a failure.
 */
package com.ek.mobileapp.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.common.lib.util.Logger;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存: writes the shown picture as a JPEG into the app's Pictures folder.
 */
final class SaveImageClickListener implements View.OnClickListener {

	private final ImageZoomDialog dialog;

	SaveImageClickListener(ImageZoomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		File file = new File(dialog.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				Logger.getFileName(dialog.getIntent().getStringExtra("img_url")));
		// try-with-resources closes the stream on both paths; an existing file of that name is
		// overwritten.
		try (OutputStream out = new FileOutputStream(file)) {
			// Quality 90 on the 0 to 100 JPEG scale.
			dialog.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			UiHelper.showToast(dialog, dialog.getString(R.string.msg_save_image_ok, file.getPath()));
		} catch (IOException e) {
			UiHelper.showToast(dialog, dialog.getString(R.string.msg_save_image_fail));
		}
	}
}
