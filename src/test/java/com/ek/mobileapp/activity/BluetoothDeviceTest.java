/*
 * Robolectric tests for the Bluetooth device picker, reached from the home screen's m07 entry.
 * Setup clicks that entry and builds BluetoothDeviceActivity from the intent MainActivity started,
 * so the picker sees the same extras as in the app. found fakes a discovery result by broadcasting
 * ACTION_FOUND with a shadow device, and finish ends discovery and reads the adapter's rows. The
 * tests check that bonded devices are left out, that a picked row returns its address, and that
 * the empty placeholder cannot be picked.
 */
package com.ek.mobileapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ek.mobilepatient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothDeviceTest {

	private BluetoothDeviceActivity activity;

	@Before
	public void openFromHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.m07).performClick();
		// getNextStartedActivity returns the intent the click asked to start; building from it
		// keeps its component and extras.
		activity = Robolectric.buildActivity(BluetoothDeviceActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
	}

	private void found(String name, String address, int bondState) {
		BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
		shadowOf(device).setName(name);
		shadowOf(device).setBondState(bondState);
		// Devices are reported with their bond state set, because the list is expected to keep
		// only those with BOND_NONE.
		activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
	}

	private List<String> finish() {
		activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		// Idling the main looper delivers the pending broadcasts before the title and adapter are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.select_device), activity.getTitle());
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < activity.deviceAdapter.getCount(); i++)
			entries.add(activity.deviceAdapter.getItem(i));
		return entries;
	}

	@Test
	public void foundUnpairedDevicesAreListedAndAPickReturnsTheAddress() {
		found("血压计", "00:11:22:33:44:55", BluetoothDevice.BOND_NONE);
		found("已配对", "00:11:22:33:44:66", BluetoothDevice.BOND_BONDED);
		found("血糖仪", "00:11:22:33:44:77", BluetoothDevice.BOND_NONE);
		assertEquals(List.of("血压计\n00:11:22:33:44:55", "血糖仪\n00:11:22:33:44:77"), finish());

		ListView list = (ListView) activity.findViewById(R.id.device_list);
		// Position 1 is the second listed row, the second unbonded device (the bonded one was
		// dropped), so its address is the result.
		list.performItemClick(null, 1, 1);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("00:11:22:33:44:77", shadowOf(activity).getResultIntent().getStringExtra("device_address"));
	}

	@Test
	public void noneFoundShowsThePlaceholderWhichCannotBePicked() {
		// With nothing found, the only row is the placeholder text, and clicking it must leave the
		// activity open.
		assertEquals(List.of("没有发现新设备"), finish());
		((ListView) activity.findViewById(R.id.device_list)).performItemClick(null, 0, 0);
		assertFalse(activity.isFinishing());
	}
}
