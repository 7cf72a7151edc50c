/*
 * Runs off the main thread: fetches one department's doctors, stores them in the shared DataCache,
 * then reports to the handler with 1 on success or 0 with the exception's message on any failure.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.model.DoctorInfo;
import com.ek.mobileapp.util.DataCache;

/**
 * Loads the doctors of a department into DataCache's doctor list; only those online when asked.
 */
final class ExpertListLoader implements Runnable {
	private final String deptCode;
	private final boolean onlineOnly;
	private final Handler handler;

	ExpertListLoader(String deptCode, boolean onlineOnly, Handler handler) {
		this.deptCode = deptCode;
		this.onlineOnly = onlineOnly;
		this.handler = handler;
	}

	public void run() {
		try {
			// The cached list is replaced only if both the fetch and the conversion succeed; if
			// either throws, the earlier list stays.
			DataCache.getInstance().setDoctorList(
					ServerApi.toList(ServerApi.getDoctors(deptCode, onlineOnly), DoctorInfo.class));
			TaskMessage.send(handler, 1, "");
		} catch (Exception e) {
			TaskMessage.send(handler, 0, e.getMessage());
		}
	}
}
