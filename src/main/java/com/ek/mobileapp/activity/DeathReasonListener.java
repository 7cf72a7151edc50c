/*
 * Records the cause of death picked in a radio group of FlupOfTheriomaPatsActivity, as the checked
 * button's label with every whitespace character removed.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class DeathReasonListener implements RadioGroup.OnCheckedChangeListener {

	private FlupOfTheriomaPatsActivity activity;

	DeathReasonListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.deathReason = "";
		// The id comes from the group rather than from checkedId, and is looked up in cancelView.
		int checkId = group.getCheckedRadioButtonId();
		// The checked button is looked up in cancelView; its whitespace-free label becomes
		// deathReason.
		RadioButton radioButton = (RadioButton) activity.cancelView.findViewById(checkId);
		activity.deathReason = radioButton.getText().toString().replaceAll("\\s*", "");
	}
}
