/*
 * Lab-report screen. onCreate reads the "menu" and "examCode" extras, shows progress, and starts a
 * ReportExamLoader thread with a ReportExamHandler. showExamItems takes the detail list from
 * DataCache and groups it by item name. For each group it appends a coloured header, one inflated
 * row per item and a blank spacer to contentLayout.
 */
package com.ek.mobileapp.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.ReportExamAdapter;
import com.ek.mobileapp.model.MedicalReportDetailJY;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobilepatient.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MedReportExam extends ListenNetStateActivity {

	String menu;                      //菜单
	String examCode;                  //检验号
    
	private Button backButton;         //后退按钮
	private TextView titleLabel;       //标题标签
    LinearLayout contentLayout;        //内容层
    View progressView;                 //进度显示

    List examItems = new ArrayList();  //检验小项
    
    private Handler handler = new ReportExamHandler(this);

	// 按检验项目分组显示检验小项
	static void showExamItems(MedReportExam exam) {
		exam.examItems = DataCache.getInstance().getExamDetailList();
		new ReportExamAdapter(exam);
		// itemNames keeps names in first-seen order. The HashMap below is only used for lookup, so
		// display order follows this list. Example: items named A, B, A give names [A, B]; group A
		// holds the first and third items and group B holds the second.
		List itemNames = new ArrayList();
		for (MedicalReportDetailJY item : (List<MedicalReportDetailJY>) exam.examItems) {
			if (!itemNames.contains(item.getItemName())) {
				itemNames.add(item.getItemName());
			}
		}
		HashMap groups = new HashMap();
		for (String name : (List<String>) itemNames) {
			List group = new ArrayList();
			for (MedicalReportDetailJY item : (List<MedicalReportDetailJY>) exam.examItems) {
				if (item.getItemName().equals(name)) {
					group.add(item);
				}
			}
			groups.put(name, group);
		}
		for (String name : (List<String>) itemNames) {
			List group = (List) groups.get(name);
			if (group.size() != 0) {
				TextView header = new TextView(exam);
				header.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				// The specimen in the header comes only from the group's first item.
				header.setText(name + "["
						+ ((MedicalReportDetailJY) group.get(0)).getSpecimen() + "]");
				header.setTextColor(exam.getResources().getColor(R.color.blue));
				header.setTextSize(20.0f);
				exam.contentLayout.addView(header);
				for (MedicalReportDetailJY item : (List<MedicalReportDetailJY>) group) {
					// Inflated with no parent, so layout attributes on the row's root element are
					// not applied until the row is added.
					FrameLayout itemLayout = (FrameLayout) exam.getLayoutInflater().inflate(R.layout.item_report_exam, null);
					TextView reportItemText = (TextView) itemLayout.findViewById(R.id.item_report_exam_reportItem);
					TextView resultText = (TextView) itemLayout.findViewById(R.id.item_report_exam_result);
					TextView unitsText = (TextView) itemLayout.findViewById(R.id.item_report_exam_units);
					TextView normalValueText = (TextView) itemLayout.findViewById(R.id.item_report_exam_normalValue);
					ImageView statusImage = (ImageView) itemLayout.findViewById(R.id.item_report_exam_status);
					if (item != null) {
						reportItemText.setText(item.getReportItemName() + " ("
								+ item.getReportItemCode() + ")");
						resultText.setText(item.getResult());
						unitsText.setText(item.getUnits());
						normalValueText.setText(item.getNormalValue());
					}
					// 偏高或偏低时标记结果
					if (!StringUtil.isEmpty(item.getExamException()) && item.getExamException().trim().equals("H")) {
						// Reached only when the trimmed flag is exactly "H"; a non-empty flag
						// other than "H" or "L" keeps the default icon and colours. setFlags
						// replaces the paint's existing flags with strike-through alone.
						statusImage.setImageResource(R.drawable.tag_high);
						resultText.setTextColor(exam.getResources().getColor(R.color.red));
						normalValueText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					} else if (!StringUtil.isEmpty(item.getExamException())
							&& item.getExamException().trim().equals("L")) {
						statusImage.setImageResource(R.drawable.tag_lower);
						resultText.setTextColor(exam.getResources().getColor(R.color.report_exam_lower_text));
						normalValueText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
					exam.contentLayout.addView(itemLayout);
				}
				// A single-space TextView serves as the vertical gap between groups.
				TextView spacer = new TextView(exam);
				spacer.setText(" ");
				exam.contentLayout.addView(spacer);
			}
		}
	}
    
	@Override
	protected final void onNetStateChange() {}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.menu = this.getIntent().getStringExtra("menu");
		this.examCode = this.getIntent().getStringExtra("examCode");
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.report_exam);
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new ReportExamBackClickListener(this));

		this.titleLabel = (TextView) this.findViewById(R.id.custom_title_label);
		this.titleLabel.setText("检验报告");
		
		this.findViewById(R.id.net_state_layout);
		this.progressView = this.findViewById(R.id.title_progress);
		// This view must be a LinearLayout, because showExamItems appends headers and rows to it
		// in order.
		this.contentLayout = (LinearLayout) this.findViewById(R.id.layout_activity_content);		
		PatientApplication.showProgress(this.progressView);   //控制进度显示
		
		ReportExamLoader loader = new ReportExamLoader(this, this.handler);
		new Thread(loader).start();
	}	

}
