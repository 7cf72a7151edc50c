/*
 * Records the checked treatment-type choice in the activity's treatmentStatus. On each change the
 * field is cleared, then refilled with the checked button's label after every space, tab or line
 * break is stripped.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TreatTypesCheckListener implements RadioGroup.OnCheckedChangeListener {

	private FlupOfTheriomaPatsActivity activity;

	TreatTypesCheckListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.treatmentStatus = "";
		// The group's own checked id is read here; the checkedId parameter is not used.
		int checkId = group.getCheckedRadioButtonId();
		// The checked button is looked up in firstInterviewView; its whitespace-free label becomes
		// treatmentStatus.
		RadioButton radioButton = (RadioButton) activity.firstInterviewView.findViewById(checkId);
		activity.treatmentStatus = radioButton.getText().toString().replaceAll("\\s*", "");
	}
}
