/*
 * Lists the experts of the intent's "deptCode". onCreate reads calltype (default R.id.m04), shows
 * progress, and starts ExpertListLoader on a worker thread that reports to ExpertListHandler.
 * loadDoctors binds DataCache's doctor list, which ExpertActivity, ExpertFragment and
 * ExpertAnswerLoader all index by position.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.DoctorInfoAdapter;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobilepatient.R;

/**
 * 专家列表: the experts of the department "deptCode".
 */
public class ExpertListActivity extends Activity {
	int callType;
	View progressView;
	private ListView doctorListView;
	private final Handler handler = new ExpertListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_list);
		callType = getIntent().getIntExtra("calltype", R.id.m04);
		((TextView) findViewById(R.id.custom_title_label)).setText("专家列表");
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new ExpertListCloseListener(this));
		progressView = findViewById(R.id.title_progress);
		doctorListView = (ListView) findViewById(R.id.expert_list);
		doctorListView.setOnItemClickListener(new ExpertListItemClickListener(this));
		PatientApplication.showProgress(progressView);
		new Thread(new ExpertListLoader(getIntent().getStringExtra("deptCode"), false, handler)).start();
	}

	void loadDoctors() {
		// Each call builds a new adapter over the cached doctor list, so it shows whatever the
		// last load stored.
		doctorListView.setAdapter(new DoctorInfoAdapter(this, DataCache.getInstance().getDoctorList()));
	}
}
