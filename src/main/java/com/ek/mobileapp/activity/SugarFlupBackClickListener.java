/*
 * Back button on the diabetes follow-up form.
 */
package com.ek.mobileapp.activity;

import android.view.View;

/** Closes the diabetes form without saving. */
final class SugarFlupBackClickListener implements View.OnClickListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupBackClickListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No save task is started, so the filled fields and details are never sent to the server.
		activity.finish();
	}
}
