package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.model.QuestionDetail;
import com.ek.mobileapp.util.DataCache;

/**
 * The thread of QuestionMessageActivity's question. Action "1" loads its messages into DataCache's
 * history list; action "2" sends the typed reply. what 1 when done, -2 when not.
 */
final class QuestionMessageRunnable implements Runnable {
	private final String action;
	private final Long infoId;
	private final String message;
	private final Handler handler;

	QuestionMessageRunnable(QuestionMessageActivity activity, Handler handler) {
		this.action = activity.action;
		this.infoId = activity.infoId;
		this.message = activity.messageEdit == null ? null : activity.messageEdit.getText().toString();
		this.handler = handler;
	}

	public void run() {
		try {
			if (action.equals("2")) {
				ServerApi.sendMessage(infoId, MainApplication.getInstance().getCurrentUser().getId(), message);
			} else {
				DataCache.getInstance().setHistoryList(ServerApi.toList(ServerApi.getMessages(infoId), QuestionDetail.class));
			}
			handler.sendEmptyMessage(1);
		} catch (Exception e) {
			handler.sendEmptyMessage(-2);
		}
	}
}
