/*
 * Shows the cached application list in a single-choice list on the hosp_navigate_main layout, with
 * a back button and a help link that opens ReportQueryHelp with type "1". Item clicks go to
 * ApplyItemClickListener. The base class calls onNetStateChange on connectivity broadcasts, and
 * this screen answers by toggling between its content and offline layouts.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.adapter.ApplyListAdapter;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobilepatient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the applications held in DataCache under getApplyList, on the shared hosp_navigate_main
 * layout. This is the only subclass here that swaps content for the offline notice.
 */
public class MedApplyCheck extends ListenNetStateActivity {
    private TextView titleLabel;
    private Button backButton;
    private TextView promptText;
    private ListView listView;

	List applyList = new ArrayList();
  
	private View netStateLayout;
	private View contentLayout;
	
	@Override
	protected final void onNetStateChange() {
		// Relies on both layouts being found in onCreate. The receiver is registered only in
		// onResume, which runs after onCreate, so both fields are set by then.
		if(MainApplication.getInstance().isNetworkAvailable()) {
			this.contentLayout.setVisibility(View.VISIBLE);
			this.netStateLayout.setVisibility(View.GONE);
		} else {
			this.contentLayout.setVisibility(View.GONE);
			this.netStateLayout.setVisibility(View.VISIBLE);
		}
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hosp_navigate_main);
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new ApplyBackClickListener(this));

		this.titleLabel = (TextView) this.findViewById(R.id.custom_title_label);
		this.titleLabel.setText("检查申请列表");

		this.promptText = (TextView) this.findViewById(R.id.message_prompt);
		this.promptText.setText("检查项目");
		this.findViewById(R.id.report_help).setOnClickListener(
				new OpenScreenListener(this, ReportQueryHelp.class, "type", "1"));
		
		this.netStateLayout = this.findViewById(R.id.net_state_layout);
		this.contentLayout = this.findViewById(R.id.layout_activity_content);

		this.listView = (ListView) findViewById(R.id.navigate_hosp_list);
		// The adapter gets the list object DataCache returns, and the empty ArrayList from the
		// field initializer is dropped.
		applyList = DataCache.getInstance().getApplyList();
        ApplyListAdapter adapter = new  ApplyListAdapter(this);
        adapter.setApplyList(applyList);
        this.listView.setAdapter(adapter);
        this.listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        this.listView.setOnItemClickListener(new ApplyItemClickListener(this));
	}


}
