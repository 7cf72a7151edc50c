/*
 * Finishes VisitManageActivity when the view it listens to is clicked, which returns to the screen
 * beneath it.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class VisitManageLeftButtonListener implements View.OnClickListener {
	private VisitManageActivity activity;

	VisitManageLeftButtonListener(VisitManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
