/*
 * Pages through one department's pictures. onCreate reads deptCode, calltype (default R.id.m04)
 * and the deptName title from the intent, wires the close, ◄, ► and experts buttons, then shows
 * progress and starts ExpertDeptLoader on a worker thread that reports to ExpertDeptHandler. The
 * pager listener keeps the label and arrows in step with the selected page. deptNames is read by
 * that listener but is not set in onCreate.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.ExpertDeptFragmentAdapter;
import com.ek.mobilepatient.R;

import java.util.List;

/**
 * A department's pages: ◄ ► step through them with their label; the button below opens its experts.
 */
public class ExpertDeptActivity extends FragmentActivity {
	View progressView;
	List deptList;
	/**
	 * Parallel to deptNames; entry i belongs to pager page i.
	 */
	String[] deptCodes;
	String[] deptNames;
	ExpertDeptFragmentAdapter pagerAdapter;
	ViewPager pager;
	TextView deptText;
	View leftButton;
	View rightButton;
	String deptCode;
	int callType;
	private final Handler handler = new ExpertDeptHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_dept);
		deptCode = getIntent().getStringExtra("deptCode");
		callType = getIntent().getIntExtra("calltype", R.id.m04);
		((TextView) findViewById(R.id.custom_title_label)).setText(getIntent().getStringExtra("deptName"));
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new ExpertDeptCloseListener(this));
		progressView = findViewById(R.id.title_progress);
		deptText = (TextView) findViewById(R.id.expert_dept_name);
		leftButton = findViewById(R.id.expert_dept_prev);
		leftButton.setOnClickListener(new ExpertDeptPrevListener(this));
		rightButton = findViewById(R.id.expert_dept_next);
		rightButton.setOnClickListener(new ExpertDeptNextListener(this));
		findViewById(R.id.expert_dept_experts).setOnClickListener(new ExpertDeptListClickListener(this));
		pager = (ViewPager) findViewById(R.id.expert_dept_pager);
		// A swiped page gets its label and arrows as the buttons give them.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// deptNames must be set, with an entry for every page, before any page is
				// selected, or this line throws.
				deptText.setText(deptNames[position]);
				leftButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
				// With three names, page 0 hides ◄, page 2 hides ►, and page 1 shows both; a
				// single page hides both arrows.
				rightButton.setVisibility(position < deptNames.length - 1 ? View.VISIBLE : View.GONE);
			}
		});
		PatientApplication.showProgress(progressView);
		new Thread(new ExpertDeptLoader(this, handler)).start();
	}
}
