/*
 * Starts the target activity from the held activity on each click. All four fields are fixed at
 * construction, so one listener always opens the same screen with the same extra.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens a screen, with one string extra when a key is given.
 */
class OpenScreenListener implements View.OnClickListener {

	private final Activity activity;
	private final Class target;
	private final String key;
	private final String value;

	OpenScreenListener(Activity activity, Class target, String key, String value) {
		this.activity = activity;
		this.target = target;
		this.key = key;
		this.value = value;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, target);
		// A null value with a non-null key is still put as an extra.
		if (key != null)
			intent.putExtra(key, value);
		activity.startActivity(intent);
	}
}
