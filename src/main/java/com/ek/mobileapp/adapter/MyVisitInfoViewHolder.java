/*
 * Caches the five text views of one visit row on its tag, so recycled rows reuse them without
 * lookups.
 */
package com.ek.mobileapp.adapter;

import android.widget.TextView;

final class MyVisitInfoViewHolder {

	public TextView visitTimeView;
	public TextView patientIdView;
	public TextView deptNameView;
	public TextView chargeTypeView;
	public TextView diagView;
	
	MyVisitInfoViewHolder(MyVisitInfoAdapter adapter) {
	}
	
}
