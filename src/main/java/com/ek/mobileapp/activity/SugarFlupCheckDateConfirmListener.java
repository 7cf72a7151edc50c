package com.ek.mobileapp.activity;

import android.view.View;

/** Keeps the picked date as the 检查日期 (yyyy-MM-dd) and shows it. */
final class SugarFlupCheckDateConfirmListener implements View.OnClickListener {
	private SugarFlupCheckDateClickListener owner;

	SugarFlupCheckDateConfirmListener(SugarFlupCheckDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		FlupOfSugarPatsActivity activity = owner.activity;
		activity.checkDate = activity.checkDatePopup.getSelectedDate();
		// checkDateText is the value that addAccessoryCheckDetails sends.
		activity.checkDateText = activity.checkDate;
		activity.checkDateView.setText(FlupOfSugarPatsActivity.toChineseDate(activity, activity.checkDate));
		activity.checkDatePopup.dismiss();
		activity.checkDatePopup = null;
	}
}
