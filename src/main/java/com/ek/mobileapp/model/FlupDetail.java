/*
 * A mutable record of one follow-up item, built field by field through setters; type and name also
 * have getters.
 */
package com.ek.mobileapp.model;

/**
 * 随访记录的一项: 类别、名称、值和单位
 */
public class FlupDetail {

	private String type;
	private String name;
	private String value;
	private String unit;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
