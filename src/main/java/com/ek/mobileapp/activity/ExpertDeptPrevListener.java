/*
 * Moves the department pager one page back, shows that page's name and makes the next button
 * visible.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class ExpertDeptPrevListener implements View.OnClickListener {
	private ExpertDeptActivity activity;

	ExpertDeptPrevListener(ExpertDeptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int pos = activity.pager.getCurrentItem();
		if (pos != 0) {// 当前不是第一个
			pos--;
			activity.pager.setCurrentItem(pos);
			activity.deptText.setText(activity.deptNames[pos]);
			activity.rightButton.setVisibility(View.VISIBLE);
		}
		// This is checked after the move, so stepping from page 1 to page 0 hides the previous
		// button at once.
		if (pos == 0) {// 成为第一个

			activity.leftButton.setVisibility(View.GONE);
		}
	}
}
