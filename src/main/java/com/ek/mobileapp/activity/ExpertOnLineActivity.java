/*
 * Lists the online doctors of one department, whose code comes from the "deptCode" intent extra.
 * onCreate shows the title-bar progress view and starts ExpertListLoader with onlineOnly true on a
 * new thread. loadOnlineDoctors then binds DataCache's doctor list to the ListView, so it must run
 * after that load has stored the list.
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
 * 在线专家: the experts of the department "deptCode" who are online.
 */
public class ExpertOnLineActivity extends Activity {
	View progressView;
	private ListView doctorListView;
	private final Handler handler = new ExpertOnLineHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_list);
		((TextView) findViewById(R.id.custom_title_label)).setText("在线专家");
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new ExpertOnLineCloseListener(this));
		progressView = findViewById(R.id.title_progress);
		doctorListView = (ListView) findViewById(R.id.expert_list);
		doctorListView.setOnItemClickListener(new ExpertOnLineItemClickListener(this));
		PatientApplication.showProgress(progressView);
		// The loader writes the shared doctor list, so this replaces whatever another screen last
		// stored there.
		new Thread(new ExpertListLoader(getIntent().getStringExtra("deptCode"), true, handler)).start();
	}

	void loadOnlineDoctors() {
		doctorListView.setAdapter(new DoctorInfoAdapter(this, DataCache.getInstance().getDoctorList()));
	}
}
