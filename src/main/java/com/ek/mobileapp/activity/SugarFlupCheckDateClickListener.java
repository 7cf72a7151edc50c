package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.LoadingDialog;

/** Opens the 检查日期 popup in activity.panelFirst; its confirm and cancel listeners dismiss and clear it. */
final class SugarFlupCheckDateClickListener implements View.OnClickListener {
	final FlupOfSugarPatsActivity activity;

	SugarFlupCheckDateClickListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.panelFirst = new LoadingDialog(activity, activity.getWindow().getDecorView()
				.findViewById(android.R.id.content));
		activity.panelFirst.setTitle("检查日期");
		activity.panelFirst.setConfirmListener(new SugarFlupCheckDateConfirmListener(this));
		activity.panelFirst.setCancelListener(new SugarFlupCheckDateCancelListener(this));
		activity.panelFirst.show();
	}
}
