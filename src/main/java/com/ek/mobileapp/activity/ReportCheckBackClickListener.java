/*
 * Back button of MedReportCheck; its behavior comes entirely from FinishClickListener.
 */
package com.ek.mobileapp.activity;

final class ReportCheckBackClickListener extends FinishClickListener {

	ReportCheckBackClickListener(MedReportCheck activity) {
		super(activity);
	}
}
