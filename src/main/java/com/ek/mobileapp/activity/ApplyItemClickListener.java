/*
 * Opens MedReportCheck for the tapped entry of MedApplyCheck's applyList, passing menu "MyCheck"
 * and that entry's check number.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ek.mobileapp.model.ApplyInfo;

/**
 * 检查申请列表: 打开所选申请的检查报告
 */
final class ApplyItemClickListener implements AdapterView.OnItemClickListener {

	private final MedApplyCheck activity;

	ApplyItemClickListener(MedApplyCheck activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, MedReportCheck.class);
		intent.putExtra("menu", "MyCheck");
		// The tapped position indexes applyList directly, so the list view must show that list in
		// the same order.
		intent.putExtra("checkNo", ((ApplyInfo) activity.applyList.get(position)).getCheckNo());
		activity.startActivity(intent);
	}
}
