/*
 * Confirms the survival-date popup that ExistDateClickListener opened. It stores the picked date,
 * or activity.currentDate when nothing was picked, and shows it on existDateDialogOpener through
 * toChineseDate. It then dismisses the popup and clears the shared datePopup reference.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.util.StringUtil;

final class ExistDateConfirmListener implements View.OnClickListener {
	private ExistDateClickListener owner;

	ExistDateConfirmListener(ExistDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.existDate = owner.activity.datePopup.getSelectedDate();
		// An empty selection falls back to activity.currentDate.
		if (StringUtil.isEmpty(owner.activity.existDate)) {
			owner.activity.existDate = owner.activity.currentDate;
		}
		owner.activity.existDateDialogOpener.setText(FlupOfTheriomaPatsActivity.toChineseDate(owner.activity,
				owner.activity.existDate));
		owner.activity.datePopup.dismiss();
		owner.activity.datePopup = null;
	}
}
