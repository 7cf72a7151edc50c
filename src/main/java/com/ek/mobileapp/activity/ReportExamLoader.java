/*
 * Fetches the exam code's lab items off the UI thread and puts them in the shared DataCache
 * instead of on the activity.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.model.MedicalReportDetailJY;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobileapp.activity.task.TaskMessage;

/**
 * 获取检验号的检验小项
 */
final class ReportExamLoader implements Runnable {

	private final MedReportExam activity;
	private final Handler handler;

	ReportExamLoader(MedReportExam activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		Exception error = null;
		try {
			DataCache.getInstance().setExamDetailList(
					ServerApi.toList(ServerApi.getLabReport(activity.examCode), MedicalReportDetailJY.class));
		} catch (Exception e) {
			error = e;
		} finally {
			// In finally, so one report goes out either way; on failure the setter is never
			// reached and the cache keeps its previous list.
			TaskMessage.send(handler, error);
		}
	}
}
