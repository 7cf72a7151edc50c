package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;

/**
 * Sends the follow-up record to the server off the UI thread and always reports one message to
 * the handler: "type" 1 on success, 0 with the error in "msg" otherwise.
 */
final class SaveFlupRunnable implements Runnable {
	private FlupOfTheriomaPatsActivity activity;
	private Handler handler;

	SaveFlupRunnable(FlupOfTheriomaPatsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		Exception error = null;
		try {
			ServerApi.saveFlup(activity.patientIdNo, activity.patientName, "tumour", activity.currentDate, null,
					activity.detailList);
		} catch (Exception e) {
			error = e;
		} finally {
			TaskMessage.send(handler, error);
		}
	}
}
