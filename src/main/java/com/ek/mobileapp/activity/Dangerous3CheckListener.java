package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/**
 * Only one danger level can be chosen: checking this box makes its label dangerousText and
 * disables the other five; unchecking clears it and enables them again.
 */
final class Dangerous3CheckListener implements CompoundButton.OnCheckedChangeListener {
	private PsychosisPatientFlupActivity activity;

	Dangerous3CheckListener(PsychosisPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.dangerousText = isChecked ? buttonView.getText().toString().replaceAll("\\s*", "") : "";
		activity.dangerous0.setEnabled(!isChecked);
		activity.dangerous1.setEnabled(!isChecked);
		activity.dangerous2.setEnabled(!isChecked);
		activity.dangerous4.setEnabled(!isChecked);
		activity.dangerous5.setEnabled(!isChecked);
	}
}
