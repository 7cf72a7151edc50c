/*
 * Calls the callback's onCancel if one was given, then dismisses the dialog, so a null callback
 * still closes it.
 */
package com.ek.mobileapp.util;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {

	private final DialogCallback callback;

	CancelListener(DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null)
			callback.onCancel();
		dialog.dismiss();
	}
}
