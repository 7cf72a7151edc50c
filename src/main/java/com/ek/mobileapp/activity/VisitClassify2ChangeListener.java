package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps visitClass2 equal to the label checked in the second 此次随访分类 group. */
final class VisitClassify2ChangeListener implements RadioGroup.OnCheckedChangeListener {
	private HypertensionPatientFlupActivity activity;

	VisitClassify2ChangeListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.visitClass2 = FlupInputs.checkedLabel(activity.responseLayout, group);
	}
}
