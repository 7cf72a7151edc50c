/*
 * Registration form for phone, verification code, name and agreement. The get-code button checks
 * the phone and runs VerifyCodeRunnable with codeHandler; the save button checks every field in
 * order and runs RegisterRunnable with saveHandler behind a progress dialog. Each handler maps
 * result codes to toasts, and only a successful save finishes the screen. Both handlers close the
 * shared progressDialog field, which only saveRegistration creates.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.bbutton.BootstrapButton;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

import java.util.Timer;

public class RegisterActivity extends Activity{
	private BootstrapButton saveButton;
	private BootstrapButton getCodeButton;
	EditText phoneEdit;
	EditText nameEdit;
	EditText codeEdit;
	AlertDialog progressDialog;
	private TextView contentLabel;
	CheckBox agreeCheck;

	Timer timer = new Timer();
	boolean codeRequested = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.register);

		// header
		((TextView) this.findViewById(R.id.custom_title_label))
				.setText("用户注册");


		((Button) this.findViewById(R.id.custom_title_btn_left))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						RegisterActivity.this.finish();
					}
				});
		
		this.agreeCheck = (CheckBox) this.findViewById(R.id.register_agree);
		
		this.contentLabel = (TextView) this.findViewById(R.id.register_content);
		
		// The terms label is underlined through HTML; tapping it toggles the agreement box.
		this.contentLabel.setText(Html.fromHtml("<u>《示例医院掌上医疗用户服务条款》</u>"));
		
		this.contentLabel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				agreeCheck.setChecked(!agreeCheck.isChecked());
			}
		});
		this.phoneEdit = (EditText) this.findViewById(R.id.register_phone);
		this.phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		
		this.codeEdit = (EditText) this.findViewById(R.id.register_code);
		// The code field uses the phone keypad as well.
		this.codeEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		this.nameEdit = (EditText) this.findViewById(R.id.register_name);
				
		this.saveButton = (BootstrapButton) this.findViewById(R.id.register_save);
		this.saveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {			
				// Spaces are stripped first, so "138 0000 0000" is checked as "13800000000".
				String data=phoneEdit.getText().toString().replaceAll(" ", "");
				
				// Checks run in order and each failure toasts and returns, so one tap shows at
				// most one message.
				if (data == null || "".equals(data)) {
	
					UiHelper.showToast(RegisterActivity.this,
							"手机号码不能为空");
					return ;
				}
				if(!StringUtil.isPhoneNumberValid(data)){
					UiHelper.showToast(RegisterActivity.this,
							"请输入正确的手机号");
					return ;
				}

				String codeData=codeEdit.getText().toString().replaceAll(" ", "");
				if (codeData == null || "".equals(codeData)) {
					
					UiHelper.showToast(RegisterActivity.this,
							"手机验证码不能为空");
					return ;
				}
				if(!StringUtil.isVerifyCodeValid(codeData)){
					UiHelper.showToast(RegisterActivity.this,
							"手机验证码为6或8位数字");
					return ;
				}
				String name=nameEdit.getText().toString();
				// The name is not trimmed, so a single space passes.
				if(name.equals("")){
					UiHelper.showToast(RegisterActivity.this,
							"用户名不能为空");
					return ;
				}
				// The agreement box is checked last, after all fields are valid.
				if(!agreeCheck.isChecked()){
					UiHelper.showToast(RegisterActivity.this,
							"请勾选同意");
					return ;
				}	

				saveRegistration();
			}
		});
		
		
		this.getCodeButton = (BootstrapButton) this.findViewById(R.id.register_get_code);
		this.getCodeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {			
				String data=phoneEdit.getText().toString().replaceAll(" ", "");
				
				if (data == null || "".equals(data)) {
	
					UiHelper.showToast(RegisterActivity.this,
							"手机号码不能为空");
					return ;
				}
				if(! StringUtil.isPhoneNumberValid(data)){
					UiHelper.showToast(RegisterActivity.this,
							"请输入正确的手机号");
					return ;
				}
				
				// No progress dialog is shown for the code request.
				requestVerifyCode();
			}
		});
	}

	/**
	 * 显示进度框并在后台线程保存注册信息.
	 */
	private void saveRegistration() {
		progressDialog = ProgressDialog.show(RegisterActivity.this,
				"", "保存数据中,请稍等...", true, true);	
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);
		
		RegisterRunnable registerRunnable = new RegisterRunnable(RegisterActivity.this, saveHandler);
		new Thread(registerRunnable).start();	
	}

	/**
	 * 在后台线程请求手机验证码.
	 */
	private void requestVerifyCode() {
		VerifyCodeRunnable verifyCodeRunnable = new VerifyCodeRunnable(RegisterActivity.this, codeHandler);
		new Thread(verifyCodeRunnable).start();
	}
	

	/**
	 * Result codes: 1 toasts success and finishes, -1 reports a save failure, -2 a wrong code, and
	 * any other value a network failure.
	 */
	Handler saveHandler=new Handler() {
		public void handleMessage(Message msg) {
			 if (null != progressDialog && progressDialog.isShowing()) {
				 progressDialog.dismiss();
			 }
		
			switch (msg.what) {
			case 1:
				  Toast.makeText(RegisterActivity.this,
								  "注册成功", Toast.LENGTH_SHORT)
						.show();
				  RegisterActivity.this.finish();
				break;
			case -1:
				Toast.makeText(RegisterActivity.this,
						"信息保存不成功，稍等一会儿再试或联系管理员", Toast.LENGTH_SHORT)
						.show();
				break;
			case -2:
				Toast.makeText(RegisterActivity.this,
								"验证码错误。", Toast.LENGTH_SHORT).show();
				break;
	
			default:
				Toast.makeText(RegisterActivity.this,
						"网路链接失败", Toast.LENGTH_SHORT).show();
			}

		}
	};
	
	/**
	 * Same code mapping as saveHandler, except that 1 marks codeRequested and keeps the screen
	 * open.
	 */
	Handler codeHandler=new Handler() {
		public void handleMessage(Message msg) {
			 if (null != progressDialog && progressDialog.isShowing()) {
				 progressDialog.dismiss();
			 }
		
			switch (msg.what) {
			case 1:
				  codeRequested = true;
				  Toast.makeText(RegisterActivity.this,
						  "验证码已发送", Toast.LENGTH_SHORT).show();
				break;
			case -1:
				Toast.makeText(RegisterActivity.this,
						"信息保存不成功，稍等一会儿再试或联系管理员", Toast.LENGTH_SHORT)
						.show();
				break;
			case -2:
				Toast.makeText(RegisterActivity.this,
								"验证码错误。", Toast.LENGTH_SHORT).show();
				break;
	
			default:
				Toast.makeText(RegisterActivity.this,
						"网路链接失败", Toast.LENGTH_SHORT).show();
			}

		}
	};
	
}
