/*
 * Read-only record of one visit: time, patient id, department, charge type and diagnosis, all kept
 * as strings, so no time is parsed here.
 */
package com.ek.mobileapp.model;

/**
 * 就诊记录
 */
public class MyVisitInfos {
	private String visitTime;
	private String patientId;
	private String deptName;
	private String chargeType;
	private String diag;

	public String getVisitTime() {
		return visitTime;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getChargeType() {
		return chargeType;
	}

	public String getDiag() {
		return diag;
	}
}
