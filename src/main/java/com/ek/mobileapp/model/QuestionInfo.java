/*
 * Read-only record of one question. endFlag is a primitive int, so an unfilled value reads as 0,
 * while every other field reads as null.
 */
package com.ek.mobileapp.model;

/**
 * 向专家的提问. endFlag: 0 进行中, 1 待评价, 2 已结束
 */
public class QuestionInfo {

	private Long id;
	private String userId;
	private String patientName;
	private String doctorName;
	private String question;
	private int endFlag;
	private String addTime;

	public Long getId() {
		return id;
	}

	public String getUserId() {
		return userId;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public String getQuestion() {
		return question;
	}

	public int getEndFlag() {
		return endFlag;
	}

	public String getAddTime() {
		return addTime;
	}
}
