package com.ek.mobileapp.activity;

import android.view.View;

/** Keeps the picked date as the next-visit date (sent as yyyy-MM-dd) and shows it. */
final class SurveyDateConfirmListener implements View.OnClickListener {
	private SurveyDatePickListener owner;

	SurveyDateConfirmListener(SurveyDatePickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		HypertensionPatientFlupActivity activity = owner.activity;
		activity.surveyDate = activity.datePopup.getSelectedDate();
		activity.nextSurveyDateView.setText(HypertensionPatientFlupActivity.formatDate(activity.surveyDate));
		activity.datePopup.dismiss();
		activity.datePopup = null;
	}
}
