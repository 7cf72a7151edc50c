/*
 * Applies the date chosen in the popup opened by FirstVisitDateClickListener. It stores the date
 * in firstVisitDate, using currentDate when the choice is empty, shows it on the opener in Chinese
 * date form, then dismisses and clears the shared datePopup.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.util.StringUtil;

final class FirstVisitDateConfirmListener implements View.OnClickListener {
	private FirstVisitDateClickListener owner;

	FirstVisitDateConfirmListener(FirstVisitDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.firstVisitDate = owner.activity.datePopup.getSelectedDate();
		// An empty selection falls back to activity.currentDate.
		if (StringUtil.isEmpty(owner.activity.firstVisitDate)) {
			owner.activity.firstVisitDate = owner.activity.currentDate;
		}
		owner.activity.firstVisitDateDialogOpener.setText(FlupOfTheriomaPatsActivity.toChineseDate(owner.activity,
				owner.activity.firstVisitDate));
		owner.activity.datePopup.dismiss();
		// Nulling comes last because the earlier steps read datePopup.
		owner.activity.datePopup = null;
	}
}
