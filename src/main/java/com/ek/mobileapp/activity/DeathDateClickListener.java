package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePopup;

/**
 * Opens the date popup for deathDate; it is kept in activity.datePopup, which the confirm and
 * cancel listeners dismiss and clear.
 */
final class DeathDateClickListener implements View.OnClickListener {
	final FlupOfTheriomaPatsActivity activity;

	DeathDateClickListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.datePopup = new DatePopup(activity, activity.getWindow()
				.getDecorView().findViewById(android.R.id.content));
		activity.datePopup.setTitle("死亡日期");
		activity.datePopup.setConfirmListener(new DeathDateConfirmListener(this));
		activity.datePopup.setCancelListener(new DeathDateCancelListener(this));
		activity.datePopup.show();
	}
}
