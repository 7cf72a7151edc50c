package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.common.lib.util.ServerApi;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sends the hypertension record (follow-up date today, next visit surveyDate) and always reports one
 * message to the handler: "type" 1 when saved, else 0 with the error as "msg".
 */
final class FlupSubmitTask implements Runnable {
	private HypertensionPatientFlupActivity activity;
	private Handler handler;

	FlupSubmitTask(HypertensionPatientFlupActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		Bundle bundle = new Bundle();
		try {
			ServerApi.saveFlup(activity.idNo, activity.patientName, "hypertension",
					new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.surveyDate, activity.flupDetails);
			bundle.putInt("type", 1);
			bundle.putString("msg", "");
		} catch (Exception e) {
			bundle.putInt("type", 0);
			bundle.putString("msg", e.getMessage());
		} finally {
			message.setData(bundle);
			handler.sendMessage(message);
		}
	}
}
