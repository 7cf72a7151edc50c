/*
 * Read-only record of one registrant; UserInfoLoader stores a list of these in PatientApplication.
 */
package com.ek.mobileapp.model;

/**
 * 就诊人
 */
public class Registrants {

	private Long id;
	private String name;
	/** 身份证号 */
	private String idNo;
	/** 医保号 */
	private String ybNo;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getYbNo() {
		return ybNo;
	}
}
