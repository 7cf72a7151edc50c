/*
 * One list screen for three menus. MyVisit and MyFee pick a registrant by the position extra and
 * list visits or fee lines. MySurvey lists satisfaction items, and tapping one submits it.
 * onCreate starts MyRecordsLoader on a new thread; MyRecordsHandler then calls showRecords on the
 * UI thread, and sendHandler receives submit results.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.CheckTestAdapter;
import com.ek.mobileapp.adapter.MyVisitInfoAdapter;
import com.ek.mobileapp.adapter.SatisfyDictAdapter;
import com.ek.mobileapp.model.Registrants;
import com.ek.mobilepatient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊记录 (menu MyVisit) 和费用 (MyFee) 的列表, 就诊人取自 extra position; 意见回复 (MySurvey) 列出满意度条目,
 * 点选一条即提交
 */
public class MyRecordsActivity extends Activity {

	/**
	 * Set once from the intent and read by the loader, handler and item listener to choose their
	 * branch.
	 */
	String menu;
	/**
	 * Stays null for MySurvey, which needs no registrant.
	 */
	Registrants registrant;
	ListView listView;
	View progressView;
	/**
	 * Starts empty and is replaced by the loader; showRecords binds whatever list is here.
	 */
	List records = new ArrayList();

	private final Handler handler = new MyRecordsHandler(this);
	/**
	 * Used by the item listener for survey submissions; the text is shown on success.
	 */
	final Handler sendHandler = new SaveResultHandler(this, "提交成功, 谢谢您的意见");

	/**
	 * Picks the adapter by menu; every value other than MyVisit and MyFee, including MySurvey,
	 * gets the satisfaction adapter.
	 */
	static void showRecords(MyRecordsActivity activity) {
		BaseAdapter adapter;
		if ("MyVisit".equals(activity.menu)) {
			MyVisitInfoAdapter visits = new MyVisitInfoAdapter(activity);
			visits.setItems(activity.records);
			adapter = visits;
		} else if ("MyFee".equals(activity.menu)) {
			CheckTestAdapter fees = new CheckTestAdapter(activity, false);
			fees.setItems(activity.records);
			adapter = fees;
		} else {
			SatisfyDictAdapter dicts = new SatisfyDictAdapter(activity);
			dicts.setSatisfyDicts(activity.records);
			adapter = dicts;
		}
		activity.listView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_clinic);
		menu = getIntent().getStringExtra("menu");
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new FinishClickListener(this));
		TextView titleLabel = (TextView) findViewById(R.id.custom_title_label);
		if ("MySurvey".equals(menu)) {
			titleLabel.setText("意见回复");
		} else {
			// A missing position extra defaults to 0, the first registrant.
			registrant = (Registrants) PatientApplication.getRegistrants().get(getIntent().getIntExtra("position", 0));
			// Any non-MyVisit menu here gets the 费用查询 title, e.g. MyFee with registrant A reads
			// "费用查询 - A".
			titleLabel.setText(("MyVisit".equals(menu) ? "就诊记录 - " : "费用查询 - ") + registrant.getName());
		}
		progressView = findViewById(R.id.title_progress);
		listView = (ListView) findViewById(R.id.my_clinic_list);
		listView.setOnItemClickListener(new MyRecordsItemClickListener(this));
		// Shown before the thread starts; MyRecordsHandler hides it when the result arrives.
		PatientApplication.showProgress(progressView);
		// Network work runs off the UI thread; results come back through handler.
		new Thread(new MyRecordsLoader(this, handler)).start();
	}
}
