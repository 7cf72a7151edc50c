/*
 * Hospital code and name; HospitalAdapter shows only the name.
 */
package com.ek.mobileapp.model;

/**
 * 医院
 */
public class Hospital {

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
