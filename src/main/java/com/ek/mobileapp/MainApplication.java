/*
 * Holds process-wide state: the logged-in user, the phone and password for the next login attempt,
 * and lookups for network status and the app id and secret resources. onCreate stores the instance
 * and sets ServerApi's base URL from the server_url resource, so getInstance returns null until
 * the system has run onCreate. getLoginUser and getCurrentUser read the same field, and logout
 * just clears it.
 */
package com.ek.mobileapp;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.model.UserDTO;
import com.ek.mobilepatient.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用程序: 登录状态、网络状态和应用凭据
 */
public class MainApplication extends Application {

	private static MainApplication instance;

	/** The logged-in user; null while logged out. Every "logged in?" check reads it. */
	private UserDTO user;

	private Map<String, String> loginParam = new HashMap<String, String>();

	public static MainApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ServerApi.setBaseUrl(getString(R.string.server_url));
	}

	public UserDTO getLoginUser() {
		return user;
	}

	public UserDTO getCurrentUser() {
		return user;
	}

	public void setUser(UserDTO user) {
		this.user = user;
	}

	public boolean isLogon() {
		return user != null;
	}

	public void logout() {
		user = null;
	}

	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, hence the null check before
		// isConnected.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public boolean isNetworkAvailable() {
		return isNetworkConnected();
	}

	public String getAppId() {
		return getString(R.string.app_id);
	}

	public String getAppSecret() {
		return getString(R.string.app_secret);
	}

	/** The phone and password that the logon screen hands to LoginTask. */
	public Map<String, String> getLoginParam() {
		return loginParam;
	}

	/**
	 * Each call overwrites the same two keys in the one map, so getLoginParam reflects the latest
	 * attempt; the map object itself is never replaced.
	 */
	public void setLoginParam(String phone, String password) {
		loginParam.put("phone", phone);
		loginParam.put("password", password);
	}
}
