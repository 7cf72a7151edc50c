/*
 * Shows the user's question records on two pages, reusing the question_main layout with its tab
 * labels renamed. Page 0 is a fragment with status 0 (ongoing) and page 1 one with status 2
 * (ended). Tab clicks only move the pager; onPageSelected moves the highlight through
 * selectedCatalog and, on page 1, calls setStatus(2) on the ended fragment. Results from the
 * message screen reach the fragments through the super call in onActivityResult.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ek.mobileapp.adapter.QuestionAdapter;
import com.ek.mobilepatient.R;

import java.util.ArrayList;

public class QuestionCenterActivity extends FragmentActivity  {
	private Button backButton;
	private TextView titleLabel;
	
	ViewPager viewPager;
	RelativeLayout ongoingCatalog;
	RelativeLayout endedCatalog;
	RelativeLayout selectedCatalog;
	private TextView ongoingLabel;
	private TextView endedLabel;
	private ArrayList fragments;
	QuestionCenterFragment ongoingFragment;
	QuestionCenterFragment endedFragment;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		// The super call must stay: the support FragmentActivity routes results of
		// fragment-started activities to that fragment, whose handler reloads the list on
		// RESULT_OK.
		super.onActivityResult(requestCode, resultCode, data);	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntent().getIntExtra("position",0);
		// Must come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.question_main);
		
		// 标题
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				QuestionCenterActivity.this.finish();
			}
		});
	
		this.titleLabel = (TextView) findViewById(R.id.custom_title_label);
		this.titleLabel.setText("我的提问记录");
	
		// The shared layout's game and normal tab ids are relabeled here for ongoing and ended.
		this.ongoingLabel = (TextView) findViewById(R.id.game_tv);
		this.ongoingLabel.setText("进行中");
		
		this.endedLabel = (TextView) findViewById(R.id.normal_tv);
		this.endedLabel.setText("已结束");
		
		selectedCatalog = new RelativeLayout(this);
	
		ongoingCatalog = (RelativeLayout) findViewById(R.id.game_catalog);
		ongoingCatalog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
			}
		});

		endedCatalog = (RelativeLayout) findViewById(R.id.normal_catalog);
		endedCatalog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
			}
		});

		viewPager = (ViewPager) findViewById(R.id.pager);

		
		fragments = new ArrayList();
		ongoingFragment = QuestionCenterFragment.newInstance(0);
		// Ongoing uses status 0 and ended uses status 2. QuestionCenterFragment loads on its own
		// only for status 0; the ended page loads each time its tab is selected.
		endedFragment = QuestionCenterFragment.newInstance(2);

		fragments.add(ongoingFragment);
		fragments.add(endedFragment);
		
		viewPager.setAdapter(new QuestionAdapter(getSupportFragmentManager(),
				fragments));		
		// Set before the listener is attached, so no onPageSelected fires; the ongoing tab is
		// highlighted by hand below.
		viewPager.setCurrentItem(0);
	
		ongoingCatalog.setBackgroundResource(R.drawable.header_tab_bg_selector);
		endedCatalog.setBackgroundResource(R.drawable.header_tab_bg_no_selector);
		
		selectedCatalog = ongoingCatalog;
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {}
			
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	
			public void onPageSelected(int position) {
				
				// The old tab is reset first; e.g. moving from page 0 to 1 resets ongoingCatalog
				// and lights endedCatalog.
				if(selectedCatalog != null){
					selectedCatalog.setBackgroundResource(R.drawable.header_tab_bg_no_selector);
				}
				switch (position) {
				case 0:

					ongoingCatalog.setBackgroundResource(R.drawable.header_tab_bg_selector);
					selectedCatalog = ongoingCatalog;
					break;
				case 1:
					endedCatalog.setBackgroundResource(R.drawable.header_tab_bg_selector);
					selectedCatalog = endedCatalog;
					// Returning to page 0 triggers no reload; the ongoing list loads only on its
					// first view creation or after a RESULT_OK.
					endedFragment.setStatus(2);
					break;
				}
			}
		});	

	}
	@Override
	public void onDestroy() {
		super.onDestroy();	
	}


}
