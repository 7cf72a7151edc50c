/*
 * Both fields are only read here; nothing in this class sets them.
 */
package com.ek.mobileapp.model;

/**
 * 科室介绍的一页: 图片名和文字
 */
public class DeptInfoDetail {

	private String img;
	private String text;

	public String getImg() {
		return img;
	}

	public String getText() {
		return text;
	}
}
