/*
 * Read-only record of one check report: applicant, reporter and auditor, each with a time, plus
 * the check parameters, findings, impression, suggestion and class, all as strings.
 */
package com.ek.mobileapp.model;

/**
 * 检查报告
 */
public class MedicalReportDetailJC {
	/**
	 * The only field with no matching view in ReportCheckHolder.
	 */
	private String checkClass;
	private String applicant;
	private String applyTime;
	private String reporter;
	private String reportTime;
	private String auditor;
	private String auditTime;
	private String checkParm;
	private String checkSeen;
	private String impression;
	private String suggestion;

	public String getCheckClass() {
		return checkClass;
	}

	public String getApplicant() {
		return applicant;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public String getReporter() {
		return reporter;
	}

	public String getReportTime() {
		return reportTime;
	}

	public String getAuditor() {
		return auditor;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public String getCheckParm() {
		return checkParm;
	}

	public String getCheckSeen() {
		return checkSeen;
	}

	public String getImpression() {
		return impression;
	}

	public String getSuggestion() {
		return suggestion;
	}
}
