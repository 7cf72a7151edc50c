package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/** The diabetes form's 无症状 box: checked, it is the only symptom and the other boxes are unticked and disabled. */
final class SugarFlupNormalSymptomListener implements CompoundButton.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupNormalSymptomListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.symptomText = isChecked ? FlupInputs.label(buttonView) : "";
		FlupInputs.lockOthers(isChecked, activity.drinkSymptomBox, activity.eatSymptomBox, activity.urineSymptomBox,
				activity.blindSymptomBox, activity.infectedSymptomBox, activity.numbSymptomBox, activity.edemaSymptomBox,
				activity.weightSymptomBox);
	}
}
