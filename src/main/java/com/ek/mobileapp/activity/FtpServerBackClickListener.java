/*
 * Finishes the FTP server screen when the view it is attached to is clicked.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class FtpServerBackClickListener implements View.OnClickListener {

	private final FTPServerActivity activity;

	FtpServerBackClickListener(FTPServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
