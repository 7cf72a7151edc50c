/*
 * Lists nearby Bluetooth devices. onCreate sets a cancelled result, binds deviceAdapter to the
 * list, and gives this activity to DeviceDiscoveryReceiver and DeviceItemClickListener. It then
 * turns on the title spinner and restarts discovery. The receiver is registered for found and
 * discovery-finished broadcasts before discovery starts, so early results reach it. onDestroy
 * cancels discovery and unregisters the receiver.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ek.mobilepatient.R;

/**
 * 蓝牙设备: discovers the unpaired devices nearby; picking one returns its address in the
 * "device_address" extra.
 */
public class BluetoothDeviceActivity extends Activity {

	ArrayAdapter<String> deviceAdapter;
	private BluetoothAdapter bluetoothAdapter;
	private final DeviceDiscoveryReceiver discoveryReceiver = new DeviceDiscoveryReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.bluetooth_device);
		// Leaving without a pick returns RESULT_CANCELED to the caller.
		setResult(RESULT_CANCELED);
		deviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView deviceList = (ListView) findViewById(R.id.device_list);
		deviceList.setAdapter(deviceAdapter);
		deviceList.setOnItemClickListener(new DeviceItemClickListener(this));
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		// RECEIVER_NOT_EXPORTED accepts the system's broadcasts and this app's own, but not other
		// apps'.
		registerReceiver(discoveryReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		setProgressBarIndeterminateVisibility(true);
		// A discovery already running is cancelled first, so startDiscovery begins a fresh scan.
		if (bluetoothAdapter.isDiscovering())
			bluetoothAdapter.cancelDiscovery();
		bluetoothAdapter.startDiscovery();
	}

	@Override
	protected void onDestroy() {
		bluetoothAdapter.cancelDiscovery();
		unregisterReceiver(discoveryReceiver);
		super.onDestroy();
	}
}
