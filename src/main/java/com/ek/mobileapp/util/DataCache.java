/*
 * A single process-wide holder for data the screens share, such as lists, a page index, a retry
 * count, clinic details, the hospital code and a token. getInstance creates the instance on first
 * use and returns that same object until release drops it; the next call then builds a new, empty
 * one. Every setter stores the reference it is given, with no copy. A list changed by its caller
 * after setting is therefore changed in the cache too.
 */
package com.ek.mobileapp.util;

import com.ek.mobileapp.model.ClinicDetail;

import java.util.List;

public final class DataCache {

	private String clinicName;
	// 医院列表
	private List hospitalList;
	// 科室列表
	private List deptList;
	// 医生列表
	private List doctorList;
	// 挂号列表
	private List regList;
	/**
	 * Starts at 0 on each new instance; only setPageIndex changes it.
	 */
	private int pageIndex;
	private List cardList;
	// 排班列表
	private List scheduleList;
	
	/**
	 * Starts at 0 on each new instance; only setRetryCount changes it, and release resets it by
	 * letting getInstance build a fresh cache.
	 */
	private int retryCount = 0;
	/**
	 * Null until the first getInstance call, and again after release.
	 */
	private static DataCache instance = null;
	
	/**
	 * Null until setClinicDetail is called on this instance.
	 */
	private ClinicDetail clinicDetail;
	private String hospitalCode;	
	/**
	 * Kept in memory only, so it is gone after release or when the process ends.
	 */
	private String token;
	
	/**
	 * This list and every one below start as null, so a getter returns null until its setter has
	 * been called on the current instance.
	 */
	private List adList;
	private List specialList;
	private List mainList;
	private List subList;
	private List extraList;
	private List historyList;
	private List questionList;
	private List msgList;
	private List deptPageList;
	private List noticeList;
	private List orderList;
	private List recordList;
	private List reportList;
	private List tagList;
	private List sheetList;
	private List itemList;
	private List formList;
	private List applyList;
	// 检验报告的小项
	private List examDetailList;
	
	private List payList;
	
	/**
	 * Callers that still hold the old instance keep seeing its data; only later getInstance calls
	 * get the new, empty cache.
	 */
	public synchronized static void release() {
		instance = null;
	}
	/**
	 * 单例实例对象
	 */
	public static DataCache getInstance() {
		// Builds the cache on first use; later calls return the same object until release.
		if (instance == null)
			instance = new DataCache();
		return instance;
	}
	
	/**
	 * Returns the stored list itself, so changes made through it show up for every other reader of
	 * the cache.
	 */
	public List getMainList() {
		return mainList;
	}

	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public void setMainList(List mainList) {
		this.mainList = mainList;
	}
	
	public List getFormList() {
		return formList;
	}

	public void setFormList(List formList) {
		this.formList = formList;
	}

	public List getSubList() {
		return subList;
	}

	public void setSubList(List subList) {
		this.subList = subList;
	}

	public List getExtraList() {
		return extraList;
	}

	public void setExtraList(List extraList) {
		this.extraList = extraList;
	}

	public List getHistoryList() {
		return historyList;
	}

	public void setHistoryList(List historyList) {
		this.historyList = historyList;
	}

	public List getQuestionList() {
		return questionList;
	}

	public void setQuestionList(List questionList) {
		this.questionList = questionList;
	}

	public List getMsgList() {
		return msgList;
	}

	public void setMsgList(List msgList) {
		this.msgList = msgList;
	}

	public List getDeptPageList() {
		return deptPageList;
	}

	public void setDeptPageList(List deptPageList) {
		this.deptPageList = deptPageList;
	}

	public List getNoticeList() {
		return noticeList;
	}

	public void setNoticeList(List noticeList) {
		this.noticeList = noticeList;
	}

	public List getOrderList() {
		return orderList;
	}

	public void setOrderList(List orderList) {
		this.orderList = orderList;
	}

	public List getRecordList() {
		return recordList;
	}

	public void setRecordList(List recordList) {
		this.recordList = recordList;
	}

	public List getReportList() {
		return reportList;
	}

	public void setReportList(List reportList) {
		this.reportList = reportList;
	}

	public List getTagList() {
		return tagList;
	}

	public void setTagList(List tagList) {
		this.tagList = tagList;
	}

	public List getSheetList() {
		return sheetList;
	}

	public void setSheetList(List sheetList) {
		this.sheetList = sheetList;
	}

	public List getItemList() {
		return itemList;
	}

	public void setItemList(List itemList) {
		this.itemList = itemList;
	}

	public List getAdList() {
		return adList;
	}

	public void setAdList(List adList) {
		this.adList = adList;
	}

	public List getSpecialList() {
		return specialList;
	}

	public void setSpecialList(List specialList) {
		this.specialList = specialList;
	}

	public List getHospitalList() {
		return hospitalList;
	}

	public void setHospitalList(List hospitalList) {
		this.hospitalList = hospitalList;
	}

	public List getDeptList() {
		return deptList;
	}

	public void setDeptList(List deptList) {
		this.deptList = deptList;
	}

	public List getDoctorList() {
		return doctorList;
	}

	public void setDoctorList(List doctorList) {
		this.doctorList = doctorList;
	}

	public List getScheduleList() {
		return scheduleList;
	}

	public void setScheduleList(List scheduleList) {
		this.scheduleList = scheduleList;
	}

	public List getRegList() {
		return regList;
	}

	public void setRegList(List regList) {
		this.regList = regList;
	}

	public String getClinicName() {
		return clinicName;
	}

	public void setClinicName(String clinicName) {
		this.clinicName = clinicName;
	}
	
	/**
	 * A new instance starts at 0.
	 */
	public int getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public List getCardList() {
		return cardList;
	}

	public void setCardList(List cardList) {
		this.cardList = cardList;
	}

	/**
	 * A new instance starts at 0.
	 */
	public int getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public ClinicDetail getClinicDetail() {
		return clinicDetail;
	}

	public void setClinicDetail(ClinicDetail clinicDetail) {
		this.clinicDetail = clinicDetail;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	/**
	 * Null until setToken is called on the current instance.
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public List getApplyList() {
		return applyList;
	}

	public void setApplyList(List applyList) {
		this.applyList = applyList;
	}

	public List getExamDetailList() {
		return examDetailList;
	}

	public void setExamDetailList(List examDetailList) {
		this.examDetailList = examDetailList;
	}

	public List getPayList() {
		return payList;
	}

	public void setPayList(List payList) {
		this.payList = payList;
	}
	
}
