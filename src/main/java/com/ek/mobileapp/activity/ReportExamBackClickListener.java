/*
 * Back button of MedReportExam; its behavior comes entirely from FinishClickListener.
 */
package com.ek.mobileapp.activity;

final class ReportExamBackClickListener extends FinishClickListener {

	ReportExamBackClickListener(MedReportExam activity) {
		super(activity);
	}
}
