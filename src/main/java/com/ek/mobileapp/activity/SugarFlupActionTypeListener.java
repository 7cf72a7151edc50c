package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps complianceText equal to the label checked in the 遵医行为 group. */
final class SugarFlupActionTypeListener implements RadioGroup.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupActionTypeListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.complianceText = FlupInputs.checkedLabel(activity.lifeguideLayout, group);
	}
}
