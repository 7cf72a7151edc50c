package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ek.mobilepatient.R;

/**
 * Keeps adverseReaction equal to the label checked in the 药物不良反应 group. The detail field is editable
 * only while 有 is checked; any other answer disables and empties it.
 */
final class BadResponseChangeListener implements RadioGroup.OnCheckedChangeListener {
	private HypertensionPatientFlupActivity activity;

	BadResponseChangeListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		boolean yes = ((RadioButton) activity.responseLayout.findViewById(R.id.radio_badResponse_yes)).isChecked();
		activity.badResponseDetailInput.setEnabled(yes);
		if (!yes)
			activity.badResponseDetailInput.setText("");
		activity.adverseReaction = FlupInputs.checkedLabel(activity.responseLayout, group);
	}
}
