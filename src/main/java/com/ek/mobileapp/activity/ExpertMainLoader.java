/*
 * Fetches all hospitals on a worker thread, stores them in DataCache, and reports 1 to the handler
 * on success or 0 with the exception's message on failure.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.model.Hospital;
import com.ek.mobileapp.util.DataCache;

/**
 * Loads the hospitals into DataCache's hospital list.
 */
final class ExpertMainLoader implements Runnable {
	private final Handler handler;

	ExpertMainLoader(ExpertMainActivity activity, Handler handler) {
		this.handler = handler;
	}

	public void run() {
		try {
			// Nothing is cached if the fetch or the conversion throws.
			DataCache.getInstance().setHospitalList(ServerApi.toList(ServerApi.getHospitals(), Hospital.class));
			TaskMessage.send(handler, 1, "");
		} catch (Exception e) {
			TaskMessage.send(handler, 0, e.getMessage());
		}
	}
}
