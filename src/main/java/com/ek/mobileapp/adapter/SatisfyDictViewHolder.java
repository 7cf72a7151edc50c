/*
 * Caches the name view and the hidden time view of a SatisfyDict row.
 */
package com.ek.mobileapp.adapter;

import android.widget.TextView;

final class SatisfyDictViewHolder {

	public TextView nameView;
	public TextView applyTimeView;
}
