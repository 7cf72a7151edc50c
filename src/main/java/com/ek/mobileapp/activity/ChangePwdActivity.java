/*
 * Password change form. The three edit fields are package-visible so that ChangePwdSaveListener
 * can check them and ChangePwdRunnable can send the old and new values. The runnable reports to a
 * SaveResultHandler that uses the text "密码已修改".
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.ek.mobilepatient.R;

/**
 * 修改密码: 原密码, 新密码, 确认新密码
 */
public class ChangePwdActivity extends Activity {

	EditText oldEdit;
	EditText newEdit;
	EditText confirmEdit;

	final Handler handler = new SaveResultHandler(this, "密码已修改");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_pwd);
		((TextView) findViewById(R.id.custom_title_label)).setText("修改密码");
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new FinishClickListener(this));
		oldEdit = (EditText) findViewById(R.id.change_pwd_old);
		newEdit = (EditText) findViewById(R.id.change_pwd_new);
		confirmEdit = (EditText) findViewById(R.id.change_pwd_confirm);
		findViewById(R.id.change_pwd_save).setOnClickListener(new ChangePwdSaveListener(this));
	}
}
