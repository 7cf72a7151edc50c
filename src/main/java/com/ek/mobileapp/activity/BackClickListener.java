/*
 * Holds the form's activity from construction; each click just calls finish on it, with no checks
 * first.
 */
package com.ek.mobileapp.activity;

import android.view.View;

/** Closes the hypertension form without saving. */
final class BackClickListener implements View.OnClickListener {
	private HypertensionPatientFlupActivity activity;

	BackClickListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
