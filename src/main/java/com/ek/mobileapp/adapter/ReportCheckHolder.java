/*
 * Holds one text view for each MedicalReportDetailJC field except checkClass, named after that
 * field.
 */
package com.ek.mobileapp.adapter;

import android.widget.TextView;

/**
 * References to one check report card's views.
 */
final class ReportCheckHolder {

	public TextView applicantView;
	public TextView applyTimeView;
	public TextView reporterView;
	public TextView reportTimeView;
	public TextView auditorView;
	public TextView auditTimeView;
	public TextView checkParmView;
	public TextView checkSeenView;
	public TextView impressionView;
	public TextView suggestionView;
}
