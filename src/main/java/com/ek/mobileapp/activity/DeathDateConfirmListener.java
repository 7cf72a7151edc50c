/*
 * Confirms the death-date popup that DeathDateClickListener opened. It stores the picked date, or
 * activity.currentDate when nothing was picked, and shows it on deathDateDialogOpener through
 * toChineseDate. It then dismisses the popup and clears the shared datePopup reference.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.util.StringUtil;

final class DeathDateConfirmListener implements View.OnClickListener {
	private DeathDateClickListener owner;

	DeathDateConfirmListener(DeathDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.deathDate = owner.activity.datePopup.getSelectedDate();
		// An empty selection falls back to activity.currentDate.
		if (StringUtil.isEmpty(owner.activity.deathDate)) {
			owner.activity.deathDate = owner.activity.currentDate;
		}
		owner.activity.deathDateDialogOpener.setText(FlupOfTheriomaPatsActivity.toChineseDate(owner.activity,
				owner.activity.deathDate));
		owner.activity.datePopup.dismiss();
		owner.activity.datePopup = null;
	}
}
