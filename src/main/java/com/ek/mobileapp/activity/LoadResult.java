package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Posts a loader's outcome as LoginTask does: "type" 1 on success, 0 on failure with "msg" to show.
 */
final class LoadResult {

	private LoadResult() {
	}

	static void send(Handler handler, int type, String msg) {
		Message message = Message.obtain();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("msg", msg);
		message.setData(bundle);
		handler.sendMessage(message);
	}
}
