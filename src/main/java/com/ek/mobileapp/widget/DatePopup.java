/*
 * Wraps the inflated date_picker_popup layout in a full-width PopupWindow. Callers set the title
 * and the two button listeners, call show, then read getSelectedDate. The buttons get only the
 * listeners given here, so a listener that should close the popup has to call dismiss.
 */
package com.ek.mobileapp.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ek.mobilepatient.R;

/**
 * 日期选择弹出框: 标题、日期、确定和取消
 */
public class DatePopup {

	private final View anchor;
	private final PopupWindow popup;
	private final View content;
	private final DatePicker picker;

	public DatePopup(Activity activity, View anchor) {
		this.anchor = anchor;
		content = activity.getLayoutInflater().inflate(R.layout.date_picker_popup, null);
		picker = (DatePicker) content.findViewById(R.id.date_picker);
		// The last argument makes the window focusable, so it takes input focus while shown.
		popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	public void setTitle(String title) {
		((TextView) content.findViewById(R.id.date_picker_title)).setText(title);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		content.findViewById(R.id.date_picker_confirm).setOnClickListener(listener);
	}

	public void setCancelListener(View.OnClickListener listener) {
		content.findViewById(R.id.date_picker_cancel).setOnClickListener(listener);
	}

	public void show() {
		// The anchor only supplies the window to attach to; Gravity.CENTER with zero offsets
		// centres the popup on the screen.
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	public void dismiss() {
		popup.dismiss();
	}

	/** The picked date as yyyy-MM-dd, zero-padded. */
	public String getSelectedDate() {
		// DatePicker months count from zero, hence the +1: month index 2 and day 5 print as 03 and
		// 05.
		return String.format("%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
	}
}
