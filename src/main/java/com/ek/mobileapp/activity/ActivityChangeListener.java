package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps medicationCompliance equal to the label checked in the 遵医行为 group. */
final class ActivityChangeListener implements RadioGroup.OnCheckedChangeListener {
	private HypertensionPatientFlupActivity activity;

	ActivityChangeListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.medicationCompliance = FlupInputs.checkedLabel(activity.lifeguideLayout, group);
	}
}
