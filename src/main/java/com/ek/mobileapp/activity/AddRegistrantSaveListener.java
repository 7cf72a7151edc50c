/*
 * Checks the name on the UI thread, then shows the title progress view and starts
 * AddRegistrantRunnable on a new thread with the activity's handler.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

/**
 * 保存就诊人: 姓名不能为空
 */
final class AddRegistrantSaveListener implements View.OnClickListener {

	private final AddRegistrantActivity activity;

	AddRegistrantSaveListener(AddRegistrantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A name of only spaces counts as empty; the other two fields may stay blank.
		if (activity.nameEdit.getText().toString().trim().length() == 0) {
			UiHelper.showToast(activity, "请输入就诊人姓名");
			return;
		}
		PatientApplication.showProgress(activity.findViewById(R.id.title_progress));
		new Thread(new AddRegistrantRunnable(activity, activity.handler)).start();
	}
}
