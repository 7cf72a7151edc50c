package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;

/** Opens the follow-up form for the patient whose idNo and name the menu was given. */
final class HypertensionLayoutClickListener implements View.OnClickListener {
	private VisitManageActivity activity;

	HypertensionLayoutClickListener(VisitManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HypertensionPatientFlupActivity.class);
		intent.putExtra("idNo", activity.idNo);
		intent.putExtra("name", activity.patientName);
		activity.startActivity(intent);
	}
}
