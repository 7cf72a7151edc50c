package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps adherenceText equal to the label checked in the 服药依从性 group. */
final class SugarFlupDependenceListener implements RadioGroup.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupDependenceListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.adherenceText = FlupInputs.checkedLabel(activity.responseLayout, group);
	}
}
