/*
 * Records the place of death picked in a radio group of FlupOfTheriomaPatsActivity, as the checked
 * button's label with every whitespace character removed.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class DeathAddressListener implements RadioGroup.OnCheckedChangeListener {

	private FlupOfTheriomaPatsActivity activity;

	DeathAddressListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.deathPlace = "";
		// The id comes from the group rather than from checkedId, and is looked up in cancelView.
		int checkId = group.getCheckedRadioButtonId();
		// The checked button is looked up in cancelView; its whitespace-free label becomes
		// deathPlace.
		RadioButton radioButton = (RadioButton) activity.cancelView.findViewById(checkId);
		activity.deathPlace = radioButton.getText().toString().replaceAll("\\s*", "");
	}
}
