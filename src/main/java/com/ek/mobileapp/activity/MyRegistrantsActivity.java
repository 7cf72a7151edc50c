/*
 * Patient-picker screen that reuses the my_clinic layout. It stores the "menu" extra, fills a
 * single-choice list with PatientApplication's registrants, and passes clicks to
 * RegistrantsItemClickListener.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.RegistrantsAdapter;
import com.ek.mobilepatient.R;

import java.util.List;

/**
 * 就诊人查询界面
 * 
 */
public class MyRegistrantsActivity extends ListenNetStateActivity {

	String menu;  //要执行的内容
	
	private Button backButton;
	private ListView clinicList;
	
	@Override
	protected final void onNetStateChange() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_clinic);
		this.menu = this.getIntent().getStringExtra("menu"); //页面间传值
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new RegistrantsBackClickListener(this));
		TextView titleLabel = (TextView) this.findViewById(R.id.custom_title_label);
		titleLabel.setText("选择查询对象");
		
		this.findViewById(R.id.net_state_layout);
		this.findViewById(R.id.layout_activity_content);

		this.clinicList = (ListView) this.findViewById(R.id.my_clinic_list);
		this.clinicList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		this.clinicList.setOnItemClickListener(new RegistrantsItemClickListener(this));
	    
        //就诊人列表
        List registrants = PatientApplication.getRegistrants();
        // The list is filled once in onCreate from data already held, with no loader, no progress
        // indicator and no refresh on resume.
        RegistrantsAdapter adapter = new RegistrantsAdapter(this);
        adapter.setRegistrants(registrants);
        this.clinicList.setAdapter(adapter);
	}

	
}
