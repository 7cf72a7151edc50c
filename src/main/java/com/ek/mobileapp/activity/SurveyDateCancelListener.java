package com.ek.mobileapp.activity;

import android.view.View;

/** Closes the next-visit date popup; the date already chosen stays. */
final class SurveyDateCancelListener implements View.OnClickListener {
	private SurveyDatePickListener owner;

	SurveyDateCancelListener(SurveyDatePickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.datePopup.dismiss();
		owner.activity.datePopup = null;
	}
}
