package com.ek.mobileapp.activity;

import android.view.View;

/** Closes the 检查日期 popup; the date already chosen stays. */
final class SugarFlupCheckDateCancelListener implements View.OnClickListener {
	private SugarFlupCheckDateClickListener owner;

	SugarFlupCheckDateCancelListener(SugarFlupCheckDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.checkDatePopup.dismiss();
		owner.activity.checkDatePopup = null;
	}
}
