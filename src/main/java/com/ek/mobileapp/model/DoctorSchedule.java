/*
 * One schedule slot: its id is a String, and the fee is kept as text, not a number.
 */
package com.ek.mobileapp.model;

/**
 * 专家的出诊时段
 */
public class DoctorSchedule {

	private String id;
	private String date;
	private String time;
	private String fee;

	public String getId() {
		return id;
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
}
