/*
 * Turns a finished department-page load into the pager screen. After hiding progress, it toasts
 * errors for type 0. On success (type 1) it copies each cached entry's image and text into
 * parallel code and name arrays, builds the pager from the codes, selects page 0 and shows its
 * name.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.ExpertDeptFragmentAdapter;
import com.ek.mobileapp.model.DeptInfoDetail;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobileapp.util.UiHelper;

final class ExpertDeptHandler extends Handler {
	private ExpertDeptActivity activity;

	ExpertDeptHandler(ExpertDeptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int type = msg.getData().getInt("type");
		String message = msg.getData().getString("msg");

		PatientApplication.hideProgress(activity.progressView);

		switch (type) {
		case 0:
			UiHelper.showToastOnUiThread(activity, message);
			break;
		case 1:

			activity.deptList = DataCache.getInstance().getDeptPageList();
			// An empty list leaves the arrays, pager and label untouched, so the screen keeps
			// whatever it showed before.
			if (activity.deptList.size() > 0) {
				activity.deptCodes = new String[activity.deptList.size()];
				activity.deptNames = new String[activity.deptList.size()];
				for (int i = 0; i < activity.deptList.size(); i++) {
					DeptInfoDetail d = (DeptInfoDetail) activity.deptList.get(i);
					activity.deptCodes[i] = d.getImg();
					activity.deptNames[i] = d.getText();
				}

				activity.pagerAdapter = new ExpertDeptFragmentAdapter(
						activity.getSupportFragmentManager(),
						activity.deptCodes);
				activity.pager.setAdapter(activity.pagerAdapter);
				activity.pager.setCurrentItem(0);
				activity.deptText.setText(activity.deptNames[0]);

				// The next button is made visible only with two or more pages; the previous button
				// is not touched here. For example, three entries give pages 0 to 2 with next
				// shown.
				if (activity.deptList.size() > 1) {
					activity.rightButton.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
	}
}
