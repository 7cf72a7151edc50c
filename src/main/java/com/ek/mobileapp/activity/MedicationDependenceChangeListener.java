package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps drugAdherence equal to the label checked in the 服药依从性 group. */
final class MedicationDependenceChangeListener implements RadioGroup.OnCheckedChangeListener {
	private HypertensionPatientFlupActivity activity;

	MedicationDependenceChangeListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.drugAdherence = FlupInputs.checkedLabel(activity.responseLayout, group);
	}
}
