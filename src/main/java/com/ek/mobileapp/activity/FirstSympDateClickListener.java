package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.LoadingDialog;

/**
 * Opens the date popup for firstSymptomDate; it is kept in activity.loadingDialog, which the confirm and
 * cancel listeners dismiss and clear.
 */
final class FirstSympDateClickListener implements View.OnClickListener {
	final FlupOfTheriomaPatsActivity activity;

	FirstSympDateClickListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog = new LoadingDialog(activity, activity.getWindow()
				.getDecorView().findViewById(android.R.id.content));
		activity.loadingDialog.setTitle("首次出现症状日期");
		activity.loadingDialog.setConfirmListener(new FirstSympDateConfirmListener(this));
		activity.loadingDialog.setCancelListener(new FirstSympDateCancelListener(this));
		activity.loadingDialog.show();
	}
}
