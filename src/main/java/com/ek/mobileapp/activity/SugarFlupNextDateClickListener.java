/*
 * Each tap builds a fresh DatePopup over the activity's content view, hands it confirm and cancel
 * listeners that reach back through this listener, then shows it.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePopup;

/** Opens the 下次随访日期 popup in activity.nextFlupDatePopup; its confirm and cancel listeners dismiss and clear it. */
final class SugarFlupNextDateClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the confirm and cancel listeners can reach the form and its
	 * nextFlupDatePopup field.
	 */
	final FlupOfSugarPatsActivity activity;

	SugarFlupNextDateClickListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any earlier popup reference in nextFlupDatePopup is replaced here.
		activity.nextFlupDatePopup = new DatePopup(activity, activity.getWindow().getDecorView()
				.findViewById(android.R.id.content));
		activity.nextFlupDatePopup.setTitle("下次随访日期");
		activity.nextFlupDatePopup.setConfirmListener(new SugarFlupNextDateConfirmListener(this));
		activity.nextFlupDatePopup.setCancelListener(new SugarFlupNextDateCancelListener(this));
		activity.nextFlupDatePopup.show();
	}
}
