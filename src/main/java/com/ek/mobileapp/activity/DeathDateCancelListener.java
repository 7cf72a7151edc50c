package com.ek.mobileapp.activity;

import android.view.View;

final class DeathDateCancelListener implements View.OnClickListener {
	private DeathDateClickListener owner;

	DeathDateCancelListener(DeathDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Cancel leaves deathDate unchanged; it only dismisses and clears the shared dialog.
		owner.activity.datePopup.dismiss();
		owner.activity.datePopup = null;
	}
}
