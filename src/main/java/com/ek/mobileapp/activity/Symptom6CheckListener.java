package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/** Adds or removes symptom box 6's label in the hypertension form's symptomNotes. */
final class Symptom6CheckListener implements CompoundButton.OnCheckedChangeListener {
	private HypertensionPatientFlupActivity activity;

	Symptom6CheckListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.symptomNotes = FlupInputs.toggle(activity.symptomNotes, buttonView, isChecked);
	}
}
