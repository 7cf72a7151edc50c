/*
 * Closes the psychosis follow-up screen when clicked, by calling finish on the activity it was
 * built with.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class LeftButtonClickListener implements View.OnClickListener {
	private PsychosisPatientFlupActivity activity;

	LeftButtonClickListener(PsychosisPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
