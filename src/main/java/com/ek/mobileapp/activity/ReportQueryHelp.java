/*
 * Shows a help image for report lookup. The "type" extra picks the title and file, exam_help.jpg
 * for "0" and check_help.jpg for anything else. ImageLoader drops its cached entry for that name
 * and then displays the file.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ek.mobileapp.util.ImageLoader;
import com.ek.mobilepatient.R;

/**
 * 报告查询帮助页面.
 * 
 */
public class ReportQueryHelp extends Activity {

	/**
	 * 返回按钮.
	 */
	private Button backButton;
	
	/**
	 * 图片.
	 */
	private ImageView helpImage;
	
	/**
	 * 菜单Type.
	 */
	private String type = "0";
	
	
	/**
	 * 文件名称.
	 */
	private String fileName = "";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.report_query_help);
		
		// getStringExtra returns null when absent, and type.equals below then throws, so callers
		// must pass "type"; the field's "0" default is overwritten here.
		type = this.getIntent().getStringExtra("type");
		
		// 标题.
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		
		this.backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				ReportQueryHelp.this.finish();
			}
		});
		TextView titleLabel = (TextView) findViewById(R.id.custom_title_label);
	
		if (type.equals("0")) {
			titleLabel.setText(R.string.help_search_exam);
			fileName = "exam_help.jpg";
		} else {
			titleLabel.setText(R.string.help_search_check);
			fileName = "check_help.jpg";
		}
		
		
		helpImage = (ImageView) this.findViewById(R.id.report_query_help_img);
		ImageLoader loader = new ImageLoader();
		// The cache entry is removed every time the screen opens, before display.
		ImageLoader.removeFromCache(fileName);
		loader.display(fileName, helpImage);
	}
}
