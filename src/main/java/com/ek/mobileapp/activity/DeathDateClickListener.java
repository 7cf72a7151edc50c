package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.LoadingDialog;

/**
 * Opens the date popup for deathDate; it is kept in activity.loadingDialog, which the confirm and
 * cancel listeners dismiss and clear.
 */
final class DeathDateClickListener implements View.OnClickListener {
	final FlupOfTheriomaPatsActivity activity;

	DeathDateClickListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog = new LoadingDialog(activity, activity.getWindow()
				.getDecorView().findViewById(android.R.id.content));
		activity.loadingDialog.setTitle("死亡日期");
		activity.loadingDialog.setConfirmListener(new DeathDateConfirmListener(this));
		activity.loadingDialog.setCancelListener(new DeathDateCancelListener(this));
		activity.loadingDialog.show();
	}
}
