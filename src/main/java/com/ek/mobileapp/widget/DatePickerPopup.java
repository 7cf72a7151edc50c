/*
 * Renames the two button listener setters of DatePopup; each call is forwarded unchanged to the
 * parent's setter.
 */
package com.ek.mobileapp.widget;

import android.app.Activity;
import android.view.View;

/**
 * 日期选择弹出框, 监听器以 setOn... 命名
 */
public class DatePickerPopup extends DatePopup {

	public DatePickerPopup(Activity activity, View anchor) {
		super(activity, anchor);
	}

	public void setOnConfirmListener(View.OnClickListener listener) {
		setConfirmListener(listener);
	}

	public void setOnCancelListener(View.OnClickListener listener) {
		setCancelListener(listener);
	}
}
