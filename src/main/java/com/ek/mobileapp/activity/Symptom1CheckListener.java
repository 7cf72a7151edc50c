package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/** The hypertension form's 无症状 box: checked, it is the only symptom and the other boxes are unticked and disabled. */
final class Symptom1CheckListener implements CompoundButton.OnCheckedChangeListener {
	private HypertensionPatientFlupActivity activity;

	Symptom1CheckListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.symptomNotes = isChecked ? FlupInputs.label(buttonView) : "";
		FlupInputs.lockOthers(isChecked, activity.symptomBox2, activity.symptomBox3, activity.symptomBox4,
				activity.symptomBox5, activity.symptomBox6, activity.symptomBox7, activity.symptomBox8, activity.symptomBox9);
	}
}
