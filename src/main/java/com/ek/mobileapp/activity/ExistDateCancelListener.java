package com.ek.mobileapp.activity;

import android.view.View;

final class ExistDateCancelListener implements View.OnClickListener {
	private ExistDateClickListener owner;

	ExistDateCancelListener(ExistDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Cancel leaves existDate unchanged; it only dismisses and clears the shared dialog.
		owner.activity.datePopup.dismiss();
		owner.activity.datePopup = null;
	}
}
