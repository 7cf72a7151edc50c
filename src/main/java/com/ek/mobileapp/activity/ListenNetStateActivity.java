/*
 * Base for screens that react to connectivity broadcasts. onResume registers a fresh
 * NetStateReceiver for CONNECTIVITY_ACTION and onPause unregisters it, so subclasses hear
 * onNetStateChange only while in the foreground.
 */
package com.ek.mobileapp.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;

/**
 * 继承当前类的Activity在网络状态发生变化时，会调用onNetStateChange方法
 *
 */
public abstract class ListenNetStateActivity extends FragmentActivity {
	
	
	private BroadcastReceiver netStateReceiver;
	
	protected abstract void onNetStateChange();
	
	@Override
	protected void onPause() {
		super.onPause();
		if(this.netStateReceiver != null) {
			this.unregisterReceiver(netStateReceiver);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.netStateReceiver = new NetStateReceiver(this);
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.setPriority(1000);
		this.registerReceiver(this.netStateReceiver, intentFilter);
	}
}
