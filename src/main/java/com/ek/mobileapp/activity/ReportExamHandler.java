/*
 * On success, display is left to MedReportExam.showExamItems. Any other type, not just 0, shows
 * the message text as a toast.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

/**
 * 检验报告的加载结果: type 1 按项目显示小项, type 0 提示错误
 */
final class ReportExamHandler extends Handler {

	private final MedReportExam activity;

	ReportExamHandler(MedReportExam activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Hidden first so the progress view closes in both branches.
		PatientApplication.hideProgress(activity.progressView);
		if (msg.getData().getInt("type") == 1) {
			MedReportExam.showExamItems(activity);
		} else {
			UiHelper.showToastOnUiThread(activity, msg.getData().getString("msg"));
		}
	}
}
