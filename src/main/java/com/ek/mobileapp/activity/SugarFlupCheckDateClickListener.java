/*
 * Each tap builds a fresh DatePopup anchored on the activity's content view, wires its confirm and
 * cancel listeners, then shows it.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePopup;

/** Opens the 检查日期 popup in activity.checkDatePopup; its confirm and cancel listeners dismiss and clear it. */
final class SugarFlupCheckDateClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the confirm and cancel listeners can reach the form and its
	 * checkDatePopup field.
	 */
	final FlupOfSugarPatsActivity activity;

	SugarFlupCheckDateClickListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any earlier popup reference in checkDatePopup is replaced here.
		activity.checkDatePopup = new DatePopup(activity, activity.getWindow().getDecorView()
				.findViewById(android.R.id.content));
		activity.checkDatePopup.setTitle("检查日期");
		activity.checkDatePopup.setConfirmListener(new SugarFlupCheckDateConfirmListener(this));
		activity.checkDatePopup.setCancelListener(new SugarFlupCheckDateCancelListener(this));
		activity.checkDatePopup.show();
	}
}
