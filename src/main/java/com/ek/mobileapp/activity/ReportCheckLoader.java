/*
 * Fetches the check number's reports off the UI thread and stores them in activity.reports, which
 * ReportCheckHandler reads when its message arrives.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.model.MedicalReportDetailJC;
import com.ek.mobileapp.activity.task.TaskMessage;

/**
 * 获取检查号的检查报告
 */
final class ReportCheckLoader implements Runnable {

	private final MedReportCheck activity;
	private final Handler handler;

	ReportCheckLoader(MedReportCheck activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		Exception error = null;
		try {
			activity.reports = ServerApi.toList(ServerApi.getCheckReport(activity.checkNo), MedicalReportDetailJC.class);
		} catch (Exception e) {
			error = e;
		} finally {
			// Runs in finally so the handler hears once whether the fetch succeeded or threw;
			// error stays null on success.
			TaskMessage.send(handler, error);
		}
	}
}
