/*
 * Groups four TextViews for one list row; its constructor takes a QuestionCenterAdapter argument
 * and sets no fields.
 */
package com.ek.mobileapp.adapter;

import android.widget.TextView;

final class TextHolder {
	TextView titleView;
	TextView subtitleView;

	TextView thirdView;
	TextView fourthView;

	TextHolder(QuestionCenterAdapter adapter) {
	}
}
