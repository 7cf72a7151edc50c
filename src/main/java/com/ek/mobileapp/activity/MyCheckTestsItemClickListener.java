/*
 * Opens the report for a tapped application. MyCheck opens the check report keyed by checkNo; any
 * other menu opens the lab report keyed by examCode; both also receive menu.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ek.mobileapp.model.ApplyInfo;

/**
 * 申请: 检查 (MyCheck) 打开检查报告, 检验打开检验报告
 */
final class MyCheckTestsItemClickListener implements AdapterView.OnItemClickListener {

	private final MyCheckTests activity;

	MyCheckTestsItemClickListener(MyCheckTests activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.records, the same list the handler gave the adapter, so rows
		// and records line up.
		ApplyInfo apply = (ApplyInfo) activity.records.get(position);
		Intent intent;
		if ("MyCheck".equals(activity.menu)) {
			intent = new Intent(activity, MedReportCheck.class);
			intent.putExtra("checkNo", apply.getCheckNo());
		} else {
			intent = new Intent(activity, MedReportExam.class);
			intent.putExtra("examCode", apply.getExamCode());
		}
		// The menu value is passed on so the report screen knows which list it came from.
		intent.putExtra("menu", activity.menu);
		activity.startActivity(intent);
	}
}
