/*
 * Builds a two-page pager screen whose fragments both receive the caller's "position" extra, and
 * opens it on the second page. Tab clicks only move the pager, and the page-change listener moves
 * the highlighted background through selectedCatalog, which is the one piece of state the tabs and
 * listener share. onNetStateChange swaps the content and the offline banner, so it needs onCreate
 * to have looked both layouts up first.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.adapter.QuestionAdapter;
import com.ek.mobilepatient.R;

import java.util.ArrayList;

/**
 * Two-page question screen. Page 0 is the ExpertFragment under expertCatalog, and page 1 is the
 * ExpertAnswerFragment under answerCatalog. The content is hidden while the network is down.
 */
public class QuestionActivity extends ListenNetStateActivity  {
	private Button backButton;
	private TextView titleLabel;
	private View netStateLayout ;
	private View contentLayout;
	
	ViewPager viewPager;
	RelativeLayout expertCatalog;
	RelativeLayout answerCatalog;
	RelativeLayout selectedCatalog;
	private ArrayList fragments;
	/**
	 * Index taken from the "position" extra, 0 when absent, and handed unchanged to both
	 * fragments' newInstance.
	 */
	private int position;
	
	@Override
	protected final void onNetStateChange() {
		// The two layouts are always set opposite to each other, so exactly one of content or
		// banner is visible.
		if(MainApplication.getInstance().isNetworkConnected()){
			contentLayout.setVisibility(View.VISIBLE);
			netStateLayout.setVisibility(View.GONE);	
		}
		else{
			contentLayout.setVisibility(View.GONE);
			netStateLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		// The super call must stay, because the support FragmentActivity uses it to route results
		// of activities started by a fragment back to that fragment.
		super.onActivityResult(requestCode, resultCode, data);	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position=this.getIntent().getIntExtra("position",0);
		// Android requires window features to be requested before setContentView, or it throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.question_main);
		
		// 标题
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				QuestionActivity.this.finish();
			}
		});
	
		this.titleLabel = (TextView) findViewById(R.id.custom_title_label);
		this.titleLabel.setText("提问");
		
		this.netStateLayout = this.findViewById(R.id.net_state_layout);
		this.contentLayout = this.findViewById(R.id.layout_activity_content);
		
		// Placeholder that keeps selectedCatalog non-null until the answer tab replaces it below.
		selectedCatalog = new RelativeLayout(this);
	
		expertCatalog = (RelativeLayout) findViewById(R.id.game_catalog);
		expertCatalog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No highlighting here; setCurrentItem fires onPageSelected, which does it once
				// the listener is registered.
				viewPager.setCurrentItem(0);
			}
		});

		answerCatalog = (RelativeLayout) findViewById(R.id.normal_catalog);
		answerCatalog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
			}
		});

		viewPager = (ViewPager) findViewById(R.id.pager);

		
		fragments = new ArrayList();
		ExpertFragment ef=ExpertFragment.newInstance(position);
		ExpertAnswerFragment answerFragment = ExpertAnswerFragment.newInstance(position);

		fragments.add(ef);
		fragments.add(answerFragment);
		
		// List order is page order: index 0 is the expert fragment, index 1 the answer fragment.
		viewPager.setAdapter(new QuestionAdapter(getSupportFragmentManager(),
				fragments));		
		// The listener is not registered yet, so this call fires no onPageSelected. The answer tab
		// is therefore highlighted by hand below.
		viewPager.setCurrentItem(1);
	
		answerCatalog.setBackgroundResource(R.drawable.header_tab_bg_selector);
		expertCatalog.setBackgroundResource(R.drawable.header_tab_bg_no_selector);
		
		selectedCatalog = answerCatalog;
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {}
			
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	
			public void onPageSelected(int position) {
				
				// The previous tab is reset before the new one is lit; e.g. swiping from page 1 to
				// 0 resets answerCatalog, lights expertCatalog and stores it.
				if(selectedCatalog != null){
					selectedCatalog.setBackgroundResource(R.drawable.header_tab_bg_no_selector);
				}
				// Only pages 0 and 1 exist; any other index would leave no tab highlighted.
				switch (position) {
				case 0:

					expertCatalog.setBackgroundResource(R.drawable.header_tab_bg_selector);
					selectedCatalog = expertCatalog;
					break;
				case 1:
					answerCatalog.setBackgroundResource(R.drawable.header_tab_bg_selector);
					selectedCatalog = answerCatalog;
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
