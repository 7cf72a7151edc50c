/*
 * Lets a logged-in user send a typed question to the doctor at the "position" index of the cached
 * doctor list. sendQuestion checks login, doctor and text, then runs QuestionSendRunnable on a
 * worker thread with this activity and handler behind a progress dialog. The handler closes the
 * dialog for every reply and either returns RESULT_OK to the caller or shows a failure toast.
 */
package com.ek.mobileapp.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.model.DoctorInfo;
import com.ek.mobileapp.model.UserDTO;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobilepatient.R;

public class QuestionAskActivity extends FragmentActivity  {
	private final String TAG = QuestionAskActivity.class.getName();
	private Button backButton;
	private Button sendButton;
	private TextView titleLabel;
	/**
	 * Index into DataCache's doctor list, 0 when the extra is absent.
	 */
	int position;
	EditText questionEdit;
	AlertDialog progressDialog;
    UserDTO currentUser;
	DoctorInfo doctor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position=this.getIntent().getIntExtra("position",0);
		setContentView(R.layout.question_ask);
				
		// 标题
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				QuestionAskActivity.this.finish();
			}
		});
		
		this.sendButton = (Button) this.findViewById(R.id.send_question);
		this.sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendQuestion();
			}
		});
		
		titleLabel = (TextView) findViewById(R.id.custom_title_label);
		this.titleLabel.setText("我的提问");

		questionEdit = (EditText) findViewById(R.id.et_question);
	}

	/**
	 * 校验登录用户、所选医生和问题内容后在后台线程提交提问.
	 */
	private void sendQuestion() {
		currentUser = MainApplication.getInstance().getCurrentUser();
		// This lookup runs before the login check, so the index must be valid for the cached list
		// whenever Send is tapped.
		doctor = (DoctorInfo) DataCache.getInstance().getDoctorList().get(position);
		if(currentUser==null){
			Toast.makeText(QuestionAskActivity.this,
					"请先登录！" , Toast.LENGTH_SHORT).show();
		} else if(doctor==null){
			Toast.makeText(QuestionAskActivity.this,
					"未找到医生！" , Toast.LENGTH_SHORT).show();
		} else if(questionEdit.getText().toString().equals("")){
			Toast.makeText(QuestionAskActivity.this,
					"请输入问题！" , Toast.LENGTH_SHORT).show();
		} else {
			// The dialog can be closed with Back but not by touching outside it.
			progressDialog = ProgressDialog.show(QuestionAskActivity.this,
					"", "提交数据中,请稍等...", true, true);
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);

			// The dialog stays up until the runnable posts a message to handler.
			QuestionSendRunnable runnable = new QuestionSendRunnable(QuestionAskActivity.this, handler);
			new Thread(runnable).start();
		}
	}

	/**
	 * Created with the activity, so it handles messages on the main thread. Every message closes
	 * the dialog. 102 (sent) returns RESULT_OK to the caller, whose list reloads; 103 shows a
	 * failure toast.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			if (null != progressDialog && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			// Codes other than 102 and 103 only close the dialog.
			switch (msg.what) {
			case 102:
				QuestionAskActivity.this.setResult(RESULT_OK);
				QuestionAskActivity.this.finish();
				break;
			case 103:
				Toast.makeText(QuestionAskActivity.this,
							"发送不成功！" , Toast.LENGTH_SHORT).show();
				break;
			}

		}
	};

}
