/*
 * Click listener that finishes the expert department activity it was built with.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class ExpertDeptCloseListener implements View.OnClickListener {
	private ExpertDeptActivity activity;

	ExpertDeptCloseListener(ExpertDeptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
