package com.ek.mobileapp.activity.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * The background tasks' answer, in the shape that LoginTask sends: "type" 1 and an empty "msg" on
 * success, "type" 0 and the error's text otherwise.
 */
public final class TaskMessage {

	public static void send(Handler handler, Exception error) {
		send(handler, error == null ? 1 : 0, error == null ? "" : error.getMessage());
	}

	public static void send(Handler handler, int type, String msg) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("msg", msg);
		Message message = Message.obtain();
		message.setData(bundle);
		handler.sendMessage(message);
	}
}
