/*
 * Shows the phone and password form, checks that both are filled, and hands them to the base
 * class's logon, which runs the login on a background thread. On success, onLogonSuccess builds
 * the user from ServerApi's login user and stores it on the application. It then updates
 * MainActivity's user label when that view exists, opens the screen named by the directActivity
 * extra with the empNo extra passed along, and finishes with RESULT_OK. The register link opens
 * RegisterActivity. The phone-state permissions are requested at creation when not yet granted.
 */
package com.ek.mobileapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.AbstractLogonActivity;
import com.ek.mobileapp.activity.MainActivity;
import com.ek.mobileapp.activity.RegisterActivity;
import com.ek.mobileapp.model.UserDTO;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

/**
 * 登录界面. 登录成功后打开 directActivity (带 empNo), 否则返回 RESULT_OK
 */
public class PatientLogonActivity extends AbstractLogonActivity {

	private EditText phoneEdit;
	private EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon);
		((TextView) findViewById(R.id.custom_title_label)).setText("登录");
		((Button) findViewById(R.id.custom_title_btn_left)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		phoneEdit = (EditText) findViewById(R.id.logon_phone);
		passwordEdit = (EditText) findViewById(R.id.logon_password);
		findViewById(R.id.logon_submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Spaces are stripped from the phone, e.g. "12 34" becomes "1234"; the password is
				// sent exactly as typed.
				String phone = phoneEdit.getText().toString().replaceAll(" ", "");
				if (phone.length() == 0 || passwordEdit.getText().length() == 0) {
					UiHelper.showToast(PatientLogonActivity.this, "请输入手机号码和密码");
					return;
				}
				logon(phone, passwordEdit.getText().toString());
			}
		});
		findViewById(R.id.logon_register).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(PatientLogonActivity.this, RegisterActivity.class));
			}
		});
		// LoginTask reads the phone's own number, which needs the phone permissions.
		if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			// Only READ_PHONE_STATE is tested, but both permissions are requested together.
			requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.READ_PHONE_NUMBERS }, 0);
		}
	}

	@Override
	protected void onLogonSuccess() {
		UserDTO user;
		try {
			// If reading or converting the login user fails, its message is shown and no user is
			// stored, so the screen stays open.
			user = ServerApi.toObject(ServerApi.getLoginUser(), UserDTO.class);
		} catch (Exception e) {
			UiHelper.showToast(this, e.getMessage());
			return;
		}
		MainApplication.getInstance().setUser(user);
		// main_logonUser is a static view on MainActivity; the label is updated only when it is
		// non-null.
		if (MainActivity.main_logonUser != null)
			MainActivity.main_logonUser.setText(user.getName());
		String directActivity = getIntent().getStringExtra("directActivity");
		// The extra holds a class name resolved in this app's package; without it the screen just
		// returns RESULT_OK to its caller.
		if (directActivity != null) {
			Intent intent = new Intent();
			intent.setClassName(this, directActivity);
			intent.putExtra("empNo", getIntent().getStringExtra("empNo"));
			startActivity(intent);
		}
		// RESULT_OK is set even when another screen was started, so the caller learns of the logon
		// either way.
		setResult(RESULT_OK);
		finish();
	}
}
