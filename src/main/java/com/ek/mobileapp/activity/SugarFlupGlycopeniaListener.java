package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps hypoglycemiaText equal to the label checked in the 低血糖反应 group. */
final class SugarFlupGlycopeniaListener implements RadioGroup.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupGlycopeniaListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.hypoglycemiaText = FlupInputs.checkedLabel(activity.responseLayout, group);
	}
}
