/*
 * Read-only doctor record. DoctorInfoAdapter shows the name and title on one line with the intro
 * below, while id, empNo and deptName are only reachable through getters.
 */
package com.ek.mobileapp.model;

/**
 * 专家
 */
public class DoctorInfo {

	private Long id;
	private String empNo;
	private String name;
	private String title;
	private String deptName;
	private String intro;

	public Long getId() {
		return id;
	}

	public String getEmpNo() {
		return empNo;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getIntro() {
		return intro;
	}
}
