package com.ek.mobileapp.activity;

import android.view.View;

final class FirstSympDateCancelListener implements View.OnClickListener {
	private FirstSympDateClickListener owner;

	FirstSympDateCancelListener(FirstSympDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Cancel leaves firstSymptomDate unchanged; it only dismisses and clears the shared dialog.
		owner.activity.datePopup.dismiss();
		owner.activity.datePopup = null;
	}
}
