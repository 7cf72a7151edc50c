package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePopup;

/**
 * Opens the date popup for existDate; it is kept in activity.datePopup, which the confirm and
 * cancel listeners dismiss and clear.
 */
final class ExistDateClickListener implements View.OnClickListener {
	final FlupOfTheriomaPatsActivity activity;

	ExistDateClickListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.datePopup = new DatePopup(activity, activity.getWindow()
				.getDecorView().findViewById(android.R.id.content));
		activity.datePopup.setTitle("生存期");
		activity.datePopup.setConfirmListener(new ExistDateConfirmListener(this));
		activity.datePopup.setCancelListener(new ExistDateCancelListener(this));
		activity.datePopup.show();
	}
}
