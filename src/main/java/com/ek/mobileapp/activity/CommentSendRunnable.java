/*
 * Reads the user id, question id, rating and comment in the constructor, on the caller's thread,
 * so the worker never touches the views. run sends them with ServerApi.closeQuestion.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;

/**
 * Closes the activity's question with its rating and comment: what 102 when stored, 103 when not.
 */
final class CommentSendRunnable implements Runnable {
	private final Long userId;
	private final Long infoId;
	private final float rating;
	private final String comment;
	private final Handler handler;

	CommentSendRunnable(QuestionCommentActivity activity, Handler handler) {
		this.userId = activity.currentUser.getId();
		this.infoId = activity.infoId;
		this.rating = activity.ratingBar.getRating();
		this.comment = activity.contentEdit.getText().toString();
		this.handler = handler;
	}

	public void run() {
		try {
			ServerApi.closeQuestion(infoId, userId, rating, comment);
			handler.sendEmptyMessage(102);
		} catch (Exception e) {
			// Any failure becomes an empty message 103, so the exception's text does not reach the
			// handler.
			handler.sendEmptyMessage(103);
		}
	}
}
