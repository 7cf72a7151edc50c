/*
 * Department code and name; DeptInfoAdapter shows only the name.
 */
package com.ek.mobileapp.model;

/**
 * 科室
 */
public class DeptInfo {

	private String deptCode;
	private String deptName;

	public String getDeptCode() {
		return deptCode;
	}

	public String getDeptName() {
		return deptName;
	}
}
