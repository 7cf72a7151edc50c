/*
 * Read-only record of one application. ApplyListAdapter shows its item name and, after a 申请时间
 * label, its apply time.
 */
package com.ek.mobileapp.model;

/**
 * 检查申请 (checkNo) 或检验申请 (examCode)
 */
public class ApplyInfo {
	private String checkNo;
	private String examCode;
	private String itemName;
	private String applyTime;

	public String getCheckNo() {
		return checkNo;
	}

	public String getExamCode() {
		return examCode;
	}

	public String getItemName() {
		return itemName;
	}

	public String getApplyTime() {
		return applyTime;
	}
}
