/*
 * Runs on a worker thread. It asks ServerApi for one hospital's departments and stores them as
 * DeptInfo objects. It then sends handler message 1 with empty text, or message 0 with the
 * exception's message on failure.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.model.DeptInfo;
import com.ek.mobileapp.util.DataCache;

/**
 * Loads the departments of the activity's hospital into DataCache's dept list.
 */
final class ExpertDeptListLoader implements Runnable {
	private final String hospitalNo;
	private final Handler handler;

	ExpertDeptListLoader(ExpertDeptListActivity activity, Handler handler) {
		// Copied at construction, so a later change to the activity field does not affect this
		// run.
		this.hospitalNo = activity.hospitalNo;
		this.handler = handler;
	}

	public void run() {
		try {
			DataCache.getInstance().setDeptList(ServerApi.toList(ServerApi.getDepts(hospitalNo), DeptInfo.class));
			TaskMessage.send(handler, 1, "");
		} catch (Exception e) {
			TaskMessage.send(handler, 0, e.getMessage());
		}
	}
}
