/*
 * Read-only record of one lab result line: item name, specimen, the reported item's name and code,
 * result, units, normalValue and examException, all kept as strings.
 */
package com.ek.mobileapp.model;

/**
 * 检验报告的一个小项
 */
public class MedicalReportDetailJY {
	private String itemName;
	private String specimen;
	private String reportItemName;
	private String reportItemCode;
	private String result;
	private String units;
	private String normalValue;
	private String examException;

	public String getItemName() {
		return itemName;
	}

	public String getSpecimen() {
		return specimen;
	}

	public String getReportItemName() {
		return reportItemName;
	}

	public String getReportItemCode() {
		return reportItemCode;
	}

	public String getResult() {
		return result;
	}

	public String getUnits() {
		return units;
	}

	public String getNormalValue() {
		return normalValue;
	}

	public String getExamException() {
		return examException;
	}
}
