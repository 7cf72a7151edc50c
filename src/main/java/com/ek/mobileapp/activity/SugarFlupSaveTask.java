package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sends the diabetes record (follow-up date today, next visit nextFlupDate) and always reports one
 * message to the handler: "type" 1 when saved, else 0 with the error as "msg".
 */
final class SugarFlupSaveTask implements Runnable {
	private FlupOfSugarPatsActivity activity;
	private Handler handler;

	SugarFlupSaveTask(FlupOfSugarPatsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		Exception error = null;
		try {
			ServerApi.saveFlup(activity.idNo, activity.patientName, "diabetes",
					new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.nextFlupDate, activity.details);
		} catch (Exception e) {
			error = e;
		} finally {
			TaskMessage.send(handler, error);
		}
	}
}
