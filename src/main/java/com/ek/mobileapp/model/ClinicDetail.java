/*
 * Read-only record of one booking. ClinicListAdapter shows the doctor and department on one line,
 * and the date, time and registrant on the next. The id, empNo, fee, idNo and bookTime fields are
 * only reachable through their getters.
 */
package com.ek.mobileapp.model;

/**
 * 预约记录
 */
public class ClinicDetail {

	private Long id;
	private String empNo;
	private String doctorName;
	private String deptName;
	private String date;
	private String time;
	private String fee;
	private String registrantName;
	private String idNo;
	private String bookTime;

	public Long getId() {
		return id;
	}

	public String getEmpNo() {
		return empNo;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getFee() {
		return fee;
	}

	public String getRegistrantName() {
		return registrantName;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getBookTime() {
		return bookTime;
	}
}
