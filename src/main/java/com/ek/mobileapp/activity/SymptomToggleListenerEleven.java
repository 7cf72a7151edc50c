package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/**
 * Adds or removes this button's label in symptomText, where each entry is a comma plus label, e.g.
 * ",A,B". symptomText must not be null.
 */
final class SymptomToggleListenerEleven implements CompoundButton.OnCheckedChangeListener {
	private PsychosisPatientFlupActivity activity;

	SymptomToggleListenerEleven(PsychosisPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		String label = buttonView.getText().toString().replaceAll("\\s*", "");
		if (isChecked) {
			// A label already present is skipped, so a repeated check adds no duplicate.
			if (!this.activity.symptomText.replaceAll("\\s*", "").contains(label)) {
				this.activity.symptomText = this.activity.symptomText.replaceAll("\\s*", "") + "," + label;
			}
		} else if (this.activity.symptomText.replaceAll("\\s*", "").contains(label)) {
			this.activity.symptomText = this.activity.symptomText.replace("," + label, "");
		}
	}
}
