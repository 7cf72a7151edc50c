/*
 * Opens follow-up management for a tapped registrant, passing the registrant's idNo and name as
 * extras.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.Registrants;

/**
 * 就诊人: 打开该就诊人的随访管理
 */
final class NameItemClickListener implements AdapterView.OnItemClickListener {

	private final MyCenterActivity activity;

	NameItemClickListener(MyCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes PatientApplication's registrant list, which must be the list shown.
		Registrants registrant = (Registrants) PatientApplication.getRegistrants().get(position);
		Intent intent = new Intent(activity, VisitManageActivity.class);
		intent.putExtra("idNo", registrant.getIdNo());
		intent.putExtra("name", registrant.getName());
		activity.startActivity(intent);
	}
}
