package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/** Adds or removes the 多尿 box's label in the diabetes form's symptomText. */
final class SugarFlupUrineSymptomListener implements CompoundButton.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupUrineSymptomListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.symptomText = FlupInputs.toggle(activity.symptomText, buttonView, isChecked);
	}
}
