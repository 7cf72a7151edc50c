/*
 * Hands the Bluetooth device tapped in BluetoothDeviceActivity's list back to the caller: the
 * result is RESULT_OK, and then the activity finishes.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

	private final BluetoothDeviceActivity activity;

	DeviceItemClickListener(BluetoothDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An entry is the name, a newline, then the address; the placeholder has no newline.
		String entry = (String) parent.getItemAtPosition(position);
		int newline = entry.indexOf('\n');
		if (newline < 0)
			return;
		// Everything after the first newline becomes "device_address"; for "A\nB" that is "B". An
		// entry without a newline returns early and leaves the activity open.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("device_address", entry.substring(newline + 1)));
		activity.finish();
	}
}
