/*
 * A single flag that is false unless it is set or parsed as true.
 */
package com.ek.mobileapp.model;

/**
 * 通知: 是否注销
 */
public class Notice {

	private boolean logout;

	public boolean isLogout() {
		return logout;
	}

	public void setLogout(boolean logout) {
		this.logout = logout;
	}
}
