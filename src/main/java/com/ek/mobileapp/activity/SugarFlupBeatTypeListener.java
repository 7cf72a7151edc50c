package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps signText equal to the label checked in the 足背动脉搏动 group. */
final class SugarFlupBeatTypeListener implements RadioGroup.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupBeatTypeListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.signText = FlupInputs.checkedLabel(activity.signLayout, group);
	}
}
