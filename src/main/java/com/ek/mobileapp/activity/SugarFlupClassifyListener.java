package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps visitClassText equal to the label checked in the 此次随访分类 group. */
final class SugarFlupClassifyListener implements RadioGroup.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupClassifyListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.visitClassText = FlupInputs.checkedLabel(activity.responseLayout, group);
	}
}
