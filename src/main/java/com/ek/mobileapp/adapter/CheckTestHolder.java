package com.ek.mobileapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an item row's name, time and icon views for row reuse.
 */
final class CheckTestHolder {

	public TextView nameView;
	public TextView applyTimeView;
	public ImageView iconView;
}
