/*
 * Runs on a worker thread. It asks ServerApi for one department's pages and stores them as
 * DeptInfoDetail objects. It then sends handler message 1 with empty text, or message 0 with the
 * exception's message on failure.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.model.DeptInfoDetail;
import com.ek.mobileapp.util.DataCache;

/**
 * Loads the pages of the activity's department into DataCache's department page list.
 */
final class ExpertDeptLoader implements Runnable {
	private final String deptCode;
	private final Handler handler;

	ExpertDeptLoader(ExpertDeptActivity activity, Handler handler) {
		// Copied at construction, so a later change to the activity field does not affect this
		// run.
		this.deptCode = activity.deptCode;
		this.handler = handler;
	}

	public void run() {
		try {
			DataCache.getInstance().setDeptPageList(ServerApi.toList(ServerApi.getDeptPages(deptCode), DeptInfoDetail.class));
			TaskMessage.send(handler, 1, "");
		} catch (Exception e) {
			TaskMessage.send(handler, 0, e.getMessage());
		}
	}
}
