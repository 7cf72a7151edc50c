package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/** Adds or removes the 下肢浮肿 box's label in the diabetes form's symptomText. */
final class SugarFlupEdemaSymptomListener implements CompoundButton.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupEdemaSymptomListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.symptomText = FlupInputs.toggle(activity.symptomText, buttonView, isChecked);
	}
}
