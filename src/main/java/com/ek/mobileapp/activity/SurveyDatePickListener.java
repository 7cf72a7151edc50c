package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.LoadingDialog;

/** Opens the next-visit date popup in activity.loadingDialog; its confirm and cancel listeners dismiss and clear it. */
final class SurveyDatePickListener implements View.OnClickListener {
	final HypertensionPatientFlupActivity activity;

	SurveyDatePickListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog = new LoadingDialog(activity, activity.getWindow().getDecorView()
				.findViewById(android.R.id.content));
		activity.loadingDialog.setTitle("下次随访日期");
		activity.loadingDialog.setConfirmListener(new SurveyDateConfirmListener(this));
		activity.loadingDialog.setCancelListener(new SurveyDateCancelListener(this));
		activity.loadingDialog.show();
	}
}
