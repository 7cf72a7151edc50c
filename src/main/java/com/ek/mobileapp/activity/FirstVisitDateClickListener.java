package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePopup;

/**
 * Opens the date popup for firstVisitDate; it is kept in activity.datePopup, which the confirm and
 * cancel listeners dismiss and clear.
 */
final class FirstVisitDateClickListener implements View.OnClickListener {
	final FlupOfTheriomaPatsActivity activity;

	FirstVisitDateClickListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.datePopup = new DatePopup(activity, activity.getWindow()
				.getDecorView().findViewById(android.R.id.content));
		activity.datePopup.setTitle("首次就诊日期");
		activity.datePopup.setConfirmListener(new FirstVisitDateConfirmListener(this));
		activity.datePopup.setCancelListener(new FirstVisitDateCancelListener(this));
		activity.datePopup.show();
	}
}
