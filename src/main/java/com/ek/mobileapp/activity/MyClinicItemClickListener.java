/*
 * Shows a tapped booking's details in a simple alert. It reads the booking from the list
 * PatientApplication holds, which MyClinicLoader fills.
 */
package com.ek.mobileapp.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.ClinicDetail;

/**
 * 预约记录: 显示所选预约的详情
 */
final class MyClinicItemClickListener implements AdapterView.OnItemClickListener {

	private final MyClinicActivity activity;

	MyClinicItemClickListener(MyClinicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes PatientApplication's clinic list, which must match the list being
		// shown.
		ClinicDetail clinic = (ClinicDetail) PatientApplication.getClinicList().get(position);
		// One field per line, e.g. a fee of 5 reads "挂号费: 5元".
		String detail = "科室: " + clinic.getDeptName() + "\n医生: " + clinic.getDoctorName() + "\n就诊时间: "
				+ clinic.getDate() + " " + clinic.getTime() + "\n挂号费: " + clinic.getFee() + "元\n就诊人: "
				+ clinic.getRegistrantName() + "\n预约时间: " + clinic.getBookTime();
		// The button has no listener, so tapping it only dismisses the dialog.
		new AlertDialog.Builder(activity).setTitle("预约详情").setMessage(detail).setPositiveButton("确定", null).show();
	}
}
