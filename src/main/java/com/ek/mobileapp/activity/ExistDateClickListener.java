package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.LoadingDialog;

/**
 * Opens the date popup for existDate; it is kept in activity.loadingDialog, which the confirm and
 * cancel listeners dismiss and clear.
 */
final class ExistDateClickListener implements View.OnClickListener {
	final FlupOfTheriomaPatsActivity activity;

	ExistDateClickListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog = new LoadingDialog(activity, activity.getWindow()
				.getDecorView().findViewById(android.R.id.content));
		activity.loadingDialog.setTitle("生存期");
		activity.loadingDialog.setConfirmListener(new ExistDateConfirmListener(this));
		activity.loadingDialog.setCancelListener(new ExistDateCancelListener(this));
		activity.loadingDialog.show();
	}
}
