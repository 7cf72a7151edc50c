package com.ek.mobileapp;

/**
 * 应用资源: 启动时设置的资源 id
 */
public final class AppResources {

	/** The icon of the confirm dialogs. */
	public static int dialogIcon;
}
