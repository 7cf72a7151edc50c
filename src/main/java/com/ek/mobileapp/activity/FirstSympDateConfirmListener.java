/*
 * Applies the date chosen in the popup opened by FirstSympDateClickListener. It stores the date in
 * firstSymptomDate, using currentDate when the choice is empty, shows it on the opener in Chinese
 * date form, then dismisses and clears the shared datePopup.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.util.StringUtil;

final class FirstSympDateConfirmListener implements View.OnClickListener {
	private FirstSympDateClickListener owner;

	FirstSympDateConfirmListener(FirstSympDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.firstSymptomDate = owner.activity.datePopup.getSelectedDate();
		// An empty selection falls back to activity.currentDate.
		if (StringUtil.isEmpty(owner.activity.firstSymptomDate)) {
			owner.activity.firstSymptomDate = owner.activity.currentDate;
		}
		owner.activity.firstSymptomDateDialogOpener.setText(FlupOfTheriomaPatsActivity.toChineseDate(owner.activity,
				owner.activity.firstSymptomDate));
		owner.activity.datePopup.dismiss();
		// Nulling comes last because the earlier steps read datePopup.
		owner.activity.datePopup = null;
	}
}
