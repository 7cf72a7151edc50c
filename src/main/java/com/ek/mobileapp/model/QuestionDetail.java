package com.ek.mobileapp.model;

/**
 * 问题的一条消息. type: 0 提问者 (右侧), 1 专家 (左侧)
 */
public class QuestionDetail {

	private int type;
	private String addTime;
	private String message;

	public int getType() {
		return type;
	}

	public String getAddTime() {
		return addTime;
	}

	public String getMessage() {
		return message;
	}
}
