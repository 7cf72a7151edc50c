package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps mentalAdjustment equal to the label checked in the 心理调整 group. */
final class AdjustmentChangeListener implements RadioGroup.OnCheckedChangeListener {
	private HypertensionPatientFlupActivity activity;

	AdjustmentChangeListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.mentalAdjustment = FlupInputs.checkedLabel(activity.lifeguideLayout, group);
	}
}
