/*
 * Moves the department pager one page forward, shows that page's name and makes the previous
 * button visible.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class ExpertDeptNextListener implements View.OnClickListener {
	private ExpertDeptActivity activity;

	ExpertDeptNextListener(ExpertDeptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int pos = activity.pager.getCurrentItem();
		if (pos != activity.pagerAdapter.getCount() - 1) {// 当前不是最后一个
			pos++;
			activity.pager.setCurrentItem(pos);
			activity.deptText.setText(activity.deptNames[pos]);
			activity.leftButton.setVisibility(View.VISIBLE);
		}
		// This runs after any move. For example, with three pages, going from page 1 to page 2
		// hides the next button.
		if (pos == activity.pagerAdapter.getCount() - 1) {// 成为最后一个
			activity.rightButton.setVisibility(View.GONE);
		}
	}
}
