package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;

final class ExpertDeptListClickListener implements View.OnClickListener {
	private ExpertDeptActivity activity;

	ExpertDeptListClickListener(ExpertDeptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the expert list for activity.deptCode. No calltype extra is passed.
		final Intent intent = new Intent(activity, ExpertListActivity.class);
		intent.putExtra("deptCode", activity.deptCode);
		activity.startActivity(intent);
	}
}
