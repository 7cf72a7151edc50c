/*
 * Each click calls book on ClinicDoctorActivity, which checks the choices and starts the booking
 * thread.
 */
package com.ek.mobileapp.activity;

import android.view.View;

/**
 * 预约 button of ClinicDoctorActivity.
 */
final class ClinicBookClickListener implements View.OnClickListener {
	private ClinicDoctorActivity activity;

	ClinicBookClickListener(ClinicDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.book();
	}
}
