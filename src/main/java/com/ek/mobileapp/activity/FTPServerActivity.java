/*
 * Controls the FTP server from one screen, showing whether it runs, the Wi-Fi address to reach it
 * and any status text. While the activity is resumed, it listens for Wi-Fi state and network
 * changes and gives FTPServerService its handler. onPause withdraws both, so neither reaches a
 * paused screen. updateUi reads the service's running flag on each call instead of keeping its own
 * copy.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.common.lib.util.Logger;
import com.ek.mobileapp.service.FTPServerService;
import com.ek.mobilepatient.R;

import ftp.server.ServerGlobals;

/**
 * 文件共享: starts and stops the FTP server and shows its state and ftp:// address.
 */
public class FTPServerActivity extends Activity {

	final Logger logger = new Logger();
	private final FtpServerHandler handler = new FtpServerHandler(this);
	private final WifiStatusReceiver wifiReceiver = new WifiStatusReceiver(this);
	private TextView stateText;
	private Button toggleButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ftp_server);
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new FtpServerBackClickListener(this));
		((TextView) findViewById(R.id.custom_title_label)).setText(R.string.ftp_title);
		stateText = (TextView) findViewById(R.id.ftp_state);
		toggleButton = (Button) findViewById(R.id.ftp_toggle);
		toggleButton.setOnClickListener(new FtpServerToggleListener(this));
		findViewById(R.id.ftp_wifi_settings).setOnClickListener(new WifiSettingsClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		// With RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered; this
		// registration is paired with the unregister in onPause.
		registerReceiver(wifiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		FTPServerService.setUiHandler(handler);
		// Refreshes at once because no handler or receiver was attached while the screen was
		// paused.
		updateUi();
	}

	@Override
	protected void onPause() {
		// Detaches in the reverse order of onResume.
		FTPServerService.setUiHandler(null);
		unregisterReceiver(wifiReceiver);
		super.onPause();
	}

	void initServer() {
		logger.log(Log.DEBUG, "Starting the FTP server on " + ServerGlobals.getRootDir());
	}

	void updateUi() {
		boolean running = FTPServerService.isRunning();
		String state = running ? getString(R.string.ftp_running, "ftp://" + wifiAddress() + ":" + FTPServerService.PORT)
				: getString(R.string.ftp_stopped);
		String status = ServerGlobals.getStatusText();
		// Status text, when present, goes on a second line below the state.
		stateText.setText(status == null ? state : state + "\n" + status);
		toggleButton.setText(running ? R.string.ftp_stop : R.string.ftp_start);
	}

	private String wifiAddress() {
		WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		int ip = wifi.getConnectionInfo().getIpAddress();
		return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
	}
}
