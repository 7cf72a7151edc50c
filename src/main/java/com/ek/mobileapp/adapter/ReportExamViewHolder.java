/*
 * Caches a test-result row's four text views and its high or low status icon.
 */
package com.ek.mobileapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ReportExamViewHolder {

	public TextView reportItemView;
	public TextView resultView;
	public TextView unitsView;
	public TextView normalValueView;
	public ImageView statusView;
}
