package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.common.lib.util.ServerApi;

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
		Message message = Message.obtain();
		Bundle bundle = new Bundle();
		try {
			ServerApi.saveFlup(activity.patientIdNo, activity.patientName, "tumour", activity.currentDate, null,
					activity.detailList);
			bundle.putInt("type", 1);
		} catch (Exception e) {
			bundle.putInt("type", 0);
			bundle.putString("msg", e.getMessage());
		} finally {
			message.setData(bundle);
			handler.sendMessage(message);
		}
	}
}
