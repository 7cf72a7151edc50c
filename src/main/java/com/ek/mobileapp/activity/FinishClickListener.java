/*
 * Closes whichever activity it was built with when the view it is attached to is clicked.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.view.View;

/**
 * Back button: closes the screen.
 */
class FinishClickListener implements View.OnClickListener {

	private final Activity activity;

	FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
