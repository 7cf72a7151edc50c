/*
 * Built on the UI thread and run on another. The constructor copies the user id, doctor id and
 * typed text, so run never touches the activity or its views.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;

/**
 * Sends the activity's question to its doctor: what 102 when stored, 103 when not.
 */
final class QuestionSendRunnable implements Runnable {
	private final Long userId;
	private final Long doctorId;
	private final String question;
	private final Handler handler;

	QuestionSendRunnable(QuestionAskActivity activity, Handler handler) {
		// A null currentUser or doctor throws here in the constructor, before any thread starts.
		this.userId = activity.currentUser.getId();
		this.doctorId = activity.doctor.getId();
		this.question = activity.questionEdit.getText().toString();
		this.handler = handler;
	}

	public void run() {
		try {
			ServerApi.askQuestion(userId, doctorId, question);
			handler.sendEmptyMessage(102);
		} catch (Exception e) {
			handler.sendEmptyMessage(103);
		}
	}
}
