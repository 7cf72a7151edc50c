/*
 * Click listener that finishes the department list activity it holds, without setting any result.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class ExpertDeptListCloseListener implements View.OnClickListener {
	private ExpertDeptListActivity activity;

	ExpertDeptListCloseListener(ExpertDeptListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
