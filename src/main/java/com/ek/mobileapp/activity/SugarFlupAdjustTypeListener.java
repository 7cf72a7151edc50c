package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps lifeguideText equal to the label checked in the 心理调整 group. */
final class SugarFlupAdjustTypeListener implements RadioGroup.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupAdjustTypeListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.lifeguideText = FlupInputs.checkedLabel(activity.lifeguideLayout, group);
	}
}
