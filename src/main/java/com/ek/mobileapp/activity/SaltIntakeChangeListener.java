package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps saltStatus equal to the label checked in the 摄盐情况 group. */
final class SaltIntakeChangeListener implements RadioGroup.OnCheckedChangeListener {
	private HypertensionPatientFlupActivity activity;

	SaltIntakeChangeListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.saltStatus = FlupInputs.checkedLabel(activity.lifeguideLayout, group);
	}
}
