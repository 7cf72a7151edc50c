/*
 * Only calls finish on the activity; a loader or booking thread started earlier keeps running.
 */
package com.ek.mobileapp.activity;

import android.view.View;

/**
 * Close button. It finishes ClinicDoctorActivity.
 */
final class ClinicDoctorCloseListener implements View.OnClickListener {
	private ClinicDoctorActivity activity;

	ClinicDoctorCloseListener(ClinicDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
