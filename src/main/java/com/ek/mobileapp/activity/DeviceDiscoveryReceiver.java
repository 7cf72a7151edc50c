/*
 * Fills the activity's device list during a Bluetooth scan and ends the scan display when the scan
 * is over. Each found device that is not yet bonded is added as its name and address on two lines.
 * When the finished broadcast arrives, the spinner stops, the title changes, and a placeholder row
 * is added if nothing was listed.
 */
package com.ek.mobileapp.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ek.mobilepatient.R;

/**
 * 查找设备时定义的广播接收者，查找结束修改Activity标题，将查找到的新设备放进列表框
 */
final class DeviceDiscoveryReceiver extends BroadcastReceiver {
  private BluetoothDeviceActivity activity;

  DeviceDiscoveryReceiver(BluetoothDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if ("android.bluetooth.device.action.FOUND".equals(action)) {//广播消息
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);//设备信息
	  if (device.getBondState() != BluetoothDevice.BOND_BONDED) {//设备没绑定
        activity.deviceAdapter.add(device.getName() + "\n" + device.getAddress());//将设备信息放进列表框
      }
    } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action))//查找结束广播消息
    {
      activity.setProgressBarIndeterminateVisibility(false);//关闭进度框
      activity.setTitle(R.string.select_device);//修改标题
      // The count includes rows added by any earlier code, so the placeholder is added only when
      // the adapter holds no rows at all.
      if (activity.deviceAdapter.getCount() == 0) {//没查找到设备
        String none = activity.getResources().getText(R.string.none_found).toString();
        activity.deviceAdapter.add(none);//显示“没有发现新设备”
      }
    }
  }

}
