/*
 * Report-check screen. onCreate reads the "menu" and "checkNo" extras, shows the title progress
 * indicator, and runs a ReportCheckLoader on a new thread with this activity and a
 * ReportCheckHandler. Network changes have no effect because onNetStateChange is empty.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobilepatient.R;

import java.util.ArrayList;
import java.util.List;

public class MedReportCheck extends ListenNetStateActivity {

	String menu;                     //菜单
	String checkNo;                  //检查号
	
	private Button backButton;       //后退按钮
	private TextView titleLabel;     //标题标签
    TextView classLabel;             //分类标签
    ListView reportList;             //检查报告列表
    View progressView;               //进度显示

    List reports = new ArrayList();
    
    /**
     * Created during construction, so it binds to the main thread's Looper, and messages posted
     * from the loader thread are handled there.
     */
    private Handler handler = new ReportCheckHandler(this);
    
	@Override
	protected final void onNetStateChange() {}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.menu = this.getIntent().getStringExtra("menu");
		this.checkNo = this.getIntent().getStringExtra("checkNo"); //页面间传值
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.report_check);
		this.progressView = this.findViewById(R.id.title_progress);
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new ReportCheckBackClickListener(this));

		this.titleLabel = (TextView) this.findViewById(R.id.custom_title_label);
		this.titleLabel.setText("检查报告");
		
		this.findViewById(R.id.net_state_layout);
		this.findViewById(R.id.layout_activity_content);	
		this.progressView = findViewById(R.id.title_progress);
		
		this.classLabel = (TextView) this.findViewById(R.id.report_check_class);
		this.reportList = (ListView) findViewById(R.id.report_check_list);		
		// The indicator is shown before the loader thread starts, so it stays visible for the
		// whole load.
		PatientApplication.showProgress(this.progressView);   //控制进度显示
		
		ReportCheckLoader loader = new ReportCheckLoader(this, this.handler);
		new Thread(loader).start();
	}	

}
