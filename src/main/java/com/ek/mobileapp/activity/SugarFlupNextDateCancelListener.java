package com.ek.mobileapp.activity;

import android.view.View;

/** Closes the 下次随访日期 popup; the date already chosen stays. */
final class SugarFlupNextDateCancelListener implements View.OnClickListener {
	private SugarFlupNextDateClickListener owner;

	SugarFlupNextDateCancelListener(SugarFlupNextDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.nextFlupDatePopup.dismiss();
		owner.activity.nextFlupDatePopup = null;
	}
}
