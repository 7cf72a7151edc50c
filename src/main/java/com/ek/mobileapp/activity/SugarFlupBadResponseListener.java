package com.ek.mobileapp.activity;

import android.widget.RadioGroup;

/** Keeps adverseReactionText equal to the label checked in the 药物不良反应 group. */
final class SugarFlupBadResponseListener implements RadioGroup.OnCheckedChangeListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupBadResponseListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.adverseReactionText = FlupInputs.checkedLabel(activity.responseLayout, group);
	}
}
