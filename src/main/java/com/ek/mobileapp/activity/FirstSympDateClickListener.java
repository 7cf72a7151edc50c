package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePopup;

/**
 * Opens the date popup for firstSymptomDate; it is kept in activity.datePopup, which the confirm and
 * cancel listeners dismiss and clear.
 */
final class FirstSympDateClickListener implements View.OnClickListener {
	final FlupOfTheriomaPatsActivity activity;

	FirstSympDateClickListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.datePopup = new DatePopup(activity, activity.getWindow()
				.getDecorView().findViewById(android.R.id.content));
		activity.datePopup.setTitle("首次出现症状日期");
		activity.datePopup.setConfirmListener(new FirstSympDateConfirmListener(this));
		activity.datePopup.setCancelListener(new FirstSympDateCancelListener(this));
		activity.datePopup.show();
	}
}
