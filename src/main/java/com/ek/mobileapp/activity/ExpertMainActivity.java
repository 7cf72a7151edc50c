/*
 * Shows the hospital list that opens two flows, chosen by the "calltype" extra. onCreate shows a
 * progress dialog and starts ExpertMainLoader on a new thread, which stores the hospitals in
 * DataCache and reports to handler. loadHospitals binds that cached list to the ListView, so it
 * must run after the loader has stored it.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.adapter.HospitalAdapter;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobilepatient.R;

/**
 * 选择医院: the entry of 专家预约 (callType R.id.m04) and 在线咨询 (any other callType).
 */
public class ExpertMainActivity extends Activity {
	int callType;
	Dialog progressDialog;
	private ListView hospitalList;
	private final Handler handler = new ExpertMainHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_list);
		// A missing extra defaults to R.id.m04, so the title reads 专家预约; any other value gives
		// 在线咨询.
		callType = getIntent().getIntExtra("calltype", R.id.m04);
		((TextView) findViewById(R.id.custom_title_label)).setText(callType == R.id.m04 ? "专家预约" : "在线咨询");
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new ExpertMainCloseListener(this));
		hospitalList = (ListView) findViewById(R.id.expert_list);
		hospitalList.setOnItemClickListener(new HospitalItemClickListener(this));
		// The dialog is indeterminate and cancelable, and it stays up until something dismisses
		// progressDialog.
		progressDialog = ProgressDialog.show(this, "", "数据提取中,请稍等...", true, true);
		new Thread(new ExpertMainLoader(this, handler)).start();
	}

	void loadHospitals() {
		hospitalList.setAdapter(new HospitalAdapter(this, DataCache.getInstance().getHospitalList()));
	}
}
