package com.ek.mobileapp.activity;

import android.view.View;

final class FirstVisitDateCancelListener implements View.OnClickListener {
	private FirstVisitDateClickListener owner;

	FirstVisitDateCancelListener(FirstVisitDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Cancel leaves firstVisitDate unchanged; it only dismisses and clears the shared dialog.
		owner.activity.datePopup.dismiss();
		owner.activity.datePopup = null;
	}
}
