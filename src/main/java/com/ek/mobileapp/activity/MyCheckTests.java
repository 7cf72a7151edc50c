/*
 * Lists check or lab records for one patient. The "position" extra picks the patient from
 * PatientApplication's registrants, and the "menu" extra, "MyCheck" or "MyTest", sets the title
 * and prompt. Item clicks, the help link and the apply-check link go to their listeners. A
 * MyCheckTestsLoader thread, started after the progress indicator is shown, feeds results to the
 * handler.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.Registrants;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobilepatient.R;

import java.util.ArrayList;
import java.util.List;

public class MyCheckTests extends ListenNetStateActivity {

	Registrants registrant;
	String menu;
	
	private Button backButton;
	private TextView titleLabel;
    private TextView promptText;
    ListView listView;
    private int position;

	List records = new ArrayList();
    
	com.ek.mobileapp.adapter.ApplyListAdapter adapter;
	View progressView;
	
	private Handler handler = new MyCheckTestsHandler(this);
	
	@Override
	protected final void onNetStateChange() {}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.position = this.getIntent().getIntExtra("position", 0);
        // A missing position defaults to 0. An empty registrant list or an out-of-range index
        // throws here and stops the screen.
        this.registrant = (Registrants) PatientApplication.getRegistrants().get(this.position);
        this.menu = this.getIntent().getStringExtra("menu");    //跳转页面间传值
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hosp_navigate_main);
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new MyCheckTestsBackClickListener(this));

		this.titleLabel = (TextView) this.findViewById(R.id.custom_title_label);
		this.promptText = (TextView) this.findViewById(R.id.message_prompt);
		// The emptiness check keeps equals from running on a null menu. Any other menu value
		// leaves the title and prompt as the layout sets them.
		if(! StringUtil.isEmpty(this.menu) && this.menu.equals("MyCheck")){
			this.titleLabel.setText("检查记录 - " + registrant.getName());
			this.promptText.setText("检查项目");
		}else if(! StringUtil.isEmpty(this.menu) && this.menu.equals("MyTest")){
			this.titleLabel.setText("检验记录 - " + registrant.getName());
			this.promptText.setText("检验项目");
		}

		// 查询帮助 (检验 "0", 检查 "1"); 检查申请列表在检查申请加载后显示
		this.findViewById(R.id.report_help).setOnClickListener(
				new OpenScreenListener(this, ReportQueryHelp.class, "type", "MyTest".equals(this.menu) ? "0" : "1"));
		// A null key and value are passed here. For the help link above, a null menu yields type
		// "1" because "MyTest".equals handles null.
		this.findViewById(R.id.apply_check_link).setOnClickListener(
				new OpenScreenListener(this, MedApplyCheck.class, null, null));

		this.findViewById(R.id.net_state_layout);
		this.findViewById(R.id.layout_activity_content);
		this.progressView = this.findViewById(R.id.title_progress);
		
	    this.listView = (ListView) findViewById(R.id.navigate_hosp_list);
	    this.listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
	    this.listView.setOnItemClickListener(new MyCheckTestsItemClickListener(this)); 
	    
        // Progress is shown before the loader thread starts.
        PatientApplication.showProgress(this.progressView);
        MyCheckTestsLoader loader = new MyCheckTestsLoader(this, this.handler);
        new Thread(loader).start();
        
	}	

}
