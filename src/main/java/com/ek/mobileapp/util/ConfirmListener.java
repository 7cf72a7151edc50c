/*
 * Calls the callback's onConfirm if one was given, then dismisses the dialog, so a null callback
 * still closes it.
 */
package com.ek.mobileapp.util;

import android.content.DialogInterface;

final class ConfirmListener implements DialogInterface.OnClickListener {

	private final DialogCallback callback;

	ConfirmListener(DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null)
			callback.onConfirm();
		dialog.dismiss();
	}
}
