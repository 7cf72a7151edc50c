package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sends the follow-up record to the server off the UI thread and always reports one message to
 * the handler: "type" 1 on success, 0 with the error in "msg" otherwise.
 */
final class SubmitFlupRunnable implements Runnable {
	private PsychosisPatientFlupActivity activity;
	private Handler handler;

	SubmitFlupRunnable(PsychosisPatientFlupActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		Exception error = null;
		try {
			ServerApi.saveFlup(activity.idNo, activity.patientName, "psychosis",
					new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.nextSurveyDate, activity.details);
		} catch (Exception e) {
			error = e;
		} finally {
			TaskMessage.send(handler, error);
		}
	}
}
