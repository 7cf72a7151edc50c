package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePopup;

/** Opens the next-visit date popup in activity.datePopup; its confirm and cancel listeners dismiss and clear it. */
final class SurveyDatePickListener implements View.OnClickListener {
	final HypertensionPatientFlupActivity activity;

	SurveyDatePickListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.datePopup = new DatePopup(activity, activity.getWindow().getDecorView()
				.findViewById(android.R.id.content));
		activity.datePopup.setTitle("下次随访日期");
		activity.datePopup.setConfirmListener(new SurveyDateConfirmListener(this));
		activity.datePopup.setCancelListener(new SurveyDateCancelListener(this));
		activity.datePopup.show();
	}
}
