/*
 * Caches a registrant row's name view and its conditionally shown note view.
 */
package com.ek.mobileapp.adapter;

import android.widget.TextView;

final class RegistrantsViewHolder {

	public TextView nameView;
	public TextView noteView;
}
