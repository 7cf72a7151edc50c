/*
 * Keeps one process-wide list of opened activities, each held through a weak reference so the list
 * does not stop a closed activity from being collected.
 */
package com.ek.mobileapp;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面
 */
public final class ActivityRegistry {

	private static final ActivityRegistry instance = new ActivityRegistry();

	/** Weak, so that a closed screen is not kept. */
	private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public static ActivityRegistry getInstance() {
		return instance;
	}

	/**
	 * Synchronized so that calls from different threads do not race on the shared list; the same
	 * activity registered twice is added twice.
	 */
	public synchronized void register(Activity activity) {
		activities.add(new WeakReference<Activity>(activity));
	}
}
