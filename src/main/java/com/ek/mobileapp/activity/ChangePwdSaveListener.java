/*
 * Checks the form on the UI thread, then shows the title progress view and starts
 * ChangePwdRunnable on a new thread.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

/**
 * 保存新密码: 各项不能为空, 两次输入的新密码须一致
 */
final class ChangePwdSaveListener implements View.OnClickListener {

	private final ChangePwdActivity activity;

	ChangePwdSaveListener(ChangePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String newPassword = activity.newEdit.getText().toString();
		if (activity.oldEdit.getText().length() == 0 || newPassword.length() == 0) {
			UiHelper.showToast(activity, "请输入原密码和新密码");
			return;
		}
		// The comparison is exact, e.g. "abc" and "abc " differ. An empty confirm field also fails
		// here, because newPassword is already known to be non-empty.
		if (!newPassword.equals(activity.confirmEdit.getText().toString())) {
			UiHelper.showToast(activity, "两次输入的新密码不一致");
			return;
		}
		PatientApplication.showProgress(activity.findViewById(R.id.title_progress));
		new Thread(new ChangePwdRunnable(activity, activity.handler)).start();
	}
}
