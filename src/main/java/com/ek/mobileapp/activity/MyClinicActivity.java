/*
 * Appointment-record screen. onCreate wires the back button and a single-choice list, and every
 * onResume shows progress and starts a MyClinicLoader thread with the handler. showClinicList
 * builds a fresh ClinicListAdapter over PatientApplication's clinic list and attaches it.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.ClinicListAdapter;
import com.ek.mobilepatient.R;

import java.util.List;

/**
 * 我的预约界面
 * 
 * 
 */
@SuppressWarnings({"rawtypes", "serial" })
public class MyClinicActivity extends ListenNetStateActivity {

	private Button backButton;
	ListView clinicList;
	
	View progressView;
	private Handler handler = new MyClinicHandler(this);

	// 显示预约记录列表
	static void showClinicList(MyClinicActivity activity) {
		// A new adapter is set on each call, which replaces the previous one and resets the list's
		// scroll position.
		List clinics = PatientApplication.getClinicList();
		ClinicListAdapter adapter = new ClinicListAdapter(activity);
		adapter.setClinicList(clinics);
		activity.clinicList.setAdapter(adapter);
	}
	
	@Override
	protected final void onNetStateChange() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_clinic);
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new MyClinicBackClickListener(this));
		TextView titleLabel = (TextView) this.findViewById(R.id.custom_title_label);
		titleLabel.setText("我的预约记录");
		
		this.findViewById(R.id.net_state_layout);
		this.findViewById(R.id.layout_activity_content);
		this.progressView = this.findViewById(R.id.title_progress);

		this.clinicList = (ListView) this.findViewById(R.id.my_clinic_list);
		this.clinicList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		this.clinicList.setOnItemClickListener(new MyClinicItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading in onResume refreshes the list each time the screen comes back to the
		// foreground.
		PatientApplication.showProgress(this.progressView);
		MyClinicLoader loader = new MyClinicLoader(this, this.handler);
        new Thread(loader).start();
	}
	
	
}
