package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps visitClass2Text equal to the label checked in the second 此次随访分类 group. */
final class SugarFlupClassify2Listener implements RadioGroup.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupClassify2Listener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.visitClass2Text = FlupInputs.checkedLabel(activity.responseLayout, group);
	}
}
