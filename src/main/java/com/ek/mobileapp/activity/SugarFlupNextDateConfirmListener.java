/*
 * Copies the popup's date into nextFlupDate, which SugarFlupSaveTask sends as the next visit,
 * shows it, then dismisses and clears the popup.
 */
package com.ek.mobileapp.activity;

import android.view.View;

/** Keeps the picked date as the next-visit date (yyyy-MM-dd) and shows it. */
final class SugarFlupNextDateConfirmListener implements View.OnClickListener {
	private SugarFlupNextDateClickListener owner;

	SugarFlupNextDateConfirmListener(SugarFlupNextDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		FlupOfSugarPatsActivity activity = owner.activity;
		// The raw date string is stored; only the shown label goes through toChineseDate.
		activity.nextFlupDate = activity.nextFlupDatePopup.getSelectedDate();
		activity.nextFlupDateView.setText(FlupOfSugarPatsActivity.toChineseDate(activity, activity.nextFlupDate));
		activity.nextFlupDatePopup.dismiss();
		activity.nextFlupDatePopup = null;
	}
}
