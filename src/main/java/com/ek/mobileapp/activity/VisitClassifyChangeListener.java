package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps visitClass1 equal to the label checked in the 此次随访分类 group. */
final class VisitClassifyChangeListener implements RadioGroup.OnCheckedChangeListener {
	private HypertensionPatientFlupActivity activity;

	VisitClassifyChangeListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.visitClass1 = FlupInputs.checkedLabel(activity.responseLayout, group);
	}
}
