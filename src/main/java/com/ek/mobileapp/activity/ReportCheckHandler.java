/*
 * Receives the report-loading result on the handler's thread. The progress view is hidden before
 * either branch, so it goes away on success and failure alike.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.MedicalReportAdapter;
import com.ek.mobileapp.model.MedicalReportDetailJC;
import com.ek.mobileapp.util.UiHelper;

/**
 * 检查报告的加载结果: type 1 显示分类和报告, type 0 提示错误
 */
final class ReportCheckHandler extends Handler {

	private final MedReportCheck activity;

	ReportCheckHandler(MedReportCheck activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		PatientApplication.hideProgress(activity.progressView);
		if (msg.getData().getInt("type") == 1) {
			// The class label comes from the first report only; an empty list leaves the label
			// unchanged but still installs an adapter.
			if (!activity.reports.isEmpty())
				activity.classLabel.setText(((MedicalReportDetailJC) activity.reports.get(0)).getCheckClass());
			// A new adapter is built on every success message, replacing whatever the list showed
			// before.
			MedicalReportAdapter adapter = new MedicalReportAdapter(activity);
			adapter.setReports(activity.reports);
			activity.reportList.setAdapter(adapter);
		} else {
			UiHelper.showToastOnUiThread(activity, msg.getData().getString("msg"));
		}
	}
}
