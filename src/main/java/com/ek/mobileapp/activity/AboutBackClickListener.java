/*
 * Back button of MyAboutActivity; each click only finishes that screen.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class AboutBackClickListener implements View.OnClickListener {

	private final MyAboutActivity activity;

	AboutBackClickListener(MyAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
