/*
 * Runs on a worker thread. It asks ServerApi for one doctor's questions and stores them as
 * QuestionInfo objects. It then sends handler message 1 with empty text, or message 0 with the
 * exception's message if any step throws.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.model.DoctorInfo;
import com.ek.mobileapp.model.QuestionInfo;
import com.ek.mobileapp.util.DataCache;

/**
 * Loads the questions asked to the fragment's doctor into DataCache's question list.
 */
final class ExpertAnswerLoader implements Runnable {
	private final Long doctorId;
	private final Handler handler;

	ExpertAnswerLoader(ExpertAnswerFragment fragment, Handler handler) {
		// The id is read here, on the creating thread, so run uses the doctor chosen when the
		// loader was built.
		this.doctorId = ((DoctorInfo) DataCache.getInstance().getDoctorList().get(fragment.index)).getId();
		this.handler = handler;
	}

	public void run() {
		try {
			DataCache.getInstance().setQuestionList(ServerApi.toList(ServerApi.getQuestions(doctorId), QuestionInfo.class));
			TaskMessage.send(handler, 1, "");
		} catch (Exception e) {
			TaskMessage.send(handler, 0, e.getMessage());
		}
	}
}
