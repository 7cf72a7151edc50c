/*
 * Lists the departments of the hospital named by the intent's "hospitalNo". onCreate reads that
 * number and calltype (default R.id.m04), shows progress, and starts ExpertDeptListLoader, which
 * stores the result in DataCache and reports to ExpertDeptListHandler. refreshList then binds the
 * cached list.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.DeptInfoAdapter;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobilepatient.R;

import java.util.List;

/**
 * 选择科室: the departments of the hospital "hospitalNo".
 */
public class ExpertDeptListActivity extends Activity {
	List depts;
	int callType;
	String hospitalNo;
	View progressView;
	private ListView deptListView;
	private final Handler handler = new ExpertDeptListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_list);
		// Must be set before the loader is built, because its constructor copies this value.
		hospitalNo = getIntent().getStringExtra("hospitalNo");
		callType = getIntent().getIntExtra("calltype", R.id.m04);
		((TextView) findViewById(R.id.custom_title_label)).setText("选择科室");
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new ExpertDeptListCloseListener(this));
		progressView = findViewById(R.id.title_progress);
		deptListView = (ListView) findViewById(R.id.expert_list);
		deptListView.setOnItemClickListener(new ExpertDeptListItemClickListener(this));
		PatientApplication.showProgress(progressView);
		new Thread(new ExpertDeptListLoader(this, handler)).start();
	}

	void refreshList() {
		// depts is the same list the new adapter is given, so the two stay in step until the next
		// refresh.
		depts = DataCache.getInstance().getDeptList();
		deptListView.setAdapter(new DeptInfoAdapter(this, depts));
	}
}
