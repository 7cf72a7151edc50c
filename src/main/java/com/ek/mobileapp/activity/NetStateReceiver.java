/*
 * Forwards each received broadcast to the screen's onNetStateChange.
 */
package com.ek.mobileapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络状态变化时通知界面
 */
final class NetStateReceiver extends BroadcastReceiver {

	private final ListenNetStateActivity activity;

	NetStateReceiver(ListenNetStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent's contents are ignored.
		activity.onNetStateChange();
	}
}
