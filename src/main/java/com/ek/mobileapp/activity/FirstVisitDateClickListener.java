package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.LoadingDialog;

/**
 * Opens the date popup for firstVisitDate; it is kept in activity.loadingDialog, which the confirm and
 * cancel listeners dismiss and clear.
 */
final class FirstVisitDateClickListener implements View.OnClickListener {
	final FlupOfTheriomaPatsActivity activity;

	FirstVisitDateClickListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog = new LoadingDialog(activity, activity.getWindow()
				.getDecorView().findViewById(android.R.id.content));
		activity.loadingDialog.setTitle("首次就诊日期");
		activity.loadingDialog.setConfirmListener(new FirstVisitDateConfirmListener(this));
		activity.loadingDialog.setCancelListener(new FirstVisitDateCancelListener(this));
		activity.loadingDialog.show();
	}
}
