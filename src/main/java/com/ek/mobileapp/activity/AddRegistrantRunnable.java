/*
 * Runs on a worker thread: sends the logged-in user's id and the three fields to ServerApi, then
 * reports through TaskMessage.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.widget.EditText;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.activity.task.TaskMessage;

/**
 * 把就诊人加到登录用户名下; 空的号码不发送
 */
final class AddRegistrantRunnable implements Runnable {

	private final AddRegistrantActivity activity;
	private final Handler handler;

	AddRegistrantRunnable(AddRegistrantActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	private static String text(EditText edit) {
		String text = edit.getText().toString().trim();
		// A blank field becomes null, e.g. "  " gives null while " 12 " gives "12".
		return text.length() == 0 ? null : text;
	}

	@Override
	public void run() {
		Exception error = null;
		try {
			ServerApi.addRegistrant(MainApplication.getInstance().getLoginUser().getId(), text(activity.nameEdit),
					text(activity.idNoEdit), text(activity.ybNoEdit));
		} catch (Exception e) {
			error = e;
		} finally {
			// Sent in finally, so the handler gets one message per run: the caught error, or null
			// on success.
			TaskMessage.send(handler, error);
		}
	}
}
