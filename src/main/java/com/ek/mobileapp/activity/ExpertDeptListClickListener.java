/*
 * Click handler on the department screen. Both extras are read from the activity at click time, so
 * they reflect its state at that moment, not when the listener was built.
 */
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
		// Opens the expert list for activity.deptCode, with its calltype.
		final Intent intent = new Intent(activity, ExpertListActivity.class);
		intent.putExtra("deptCode", activity.deptCode);
		intent.putExtra("calltype", activity.callType);
		activity.startActivity(intent);
	}
}
