package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.LoadingDialog;

/** Opens the 下次随访日期 popup in activity.panelSecond; its confirm and cancel listeners dismiss and clear it. */
final class SugarFlupNextDateClickListener implements View.OnClickListener {
	final FlupOfSugarPatsActivity activity;

	SugarFlupNextDateClickListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.panelSecond = new LoadingDialog(activity, activity.getWindow().getDecorView()
				.findViewById(android.R.id.content));
		activity.panelSecond.setTitle("下次随访日期");
		activity.panelSecond.setConfirmListener(new SugarFlupNextDateConfirmListener(this));
		activity.panelSecond.setCancelListener(new SugarFlupNextDateCancelListener(this));
		activity.panelSecond.show();
	}
}
