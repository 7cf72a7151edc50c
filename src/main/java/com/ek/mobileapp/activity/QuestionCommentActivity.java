/*
 * Closes a question with a comment and rating for the infoId passed in the intent. sendComment
 * checks login and text, then runs CommentSendRunnable on a worker thread with this activity and
 * handler behind a progress dialog. On 102 the handler returns RESULT_OK, which makes
 * QuestionMessageActivity finish with RESULT_OK in turn, so the question list reloads.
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
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.model.UserDTO;
import com.ek.mobilepatient.R;

public class QuestionCommentActivity extends FragmentActivity  {	
	private final String TAG = QuestionCommentActivity.class.getName();
	private Button backButton;
	private Button sendButton;
	private TextView titleLabel;
	AlertDialog progressDialog;
	EditText contentEdit;
	RatingBar ratingBar;
    UserDTO currentUser;
    /**
     * 0 when the extra is absent; the message screen passes it as a long.
     */
    Long infoId=0L;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		infoId=this.getIntent().getLongExtra("infoId",0L);
		setContentView(R.layout.question_comment);
				
		// 标题
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				QuestionCommentActivity.this.finish();
			}
		});
		
		this.sendButton = (Button) this.findViewById(R.id.send_question);
		this.sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendComment();
			}
		});
		
		titleLabel = (TextView) findViewById(R.id.custom_title_label);
		this.titleLabel.setText("关闭问题并评论");

		contentEdit = (EditText) findViewById(R.id.et_question);
		
		ratingBar=(RatingBar) findViewById(R.id.rating);
		// The listener does nothing, so the rating lives only in the bar's own state.
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener(){

			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
		
			}});

	}

	/**
	 * 校验登录用户和评论内容后在后台线程提交评论.
	 */
	private void sendComment() {
		currentUser = MainApplication.getInstance().getCurrentUser();
		if(currentUser==null){
			Toast.makeText(QuestionCommentActivity.this,
					"请先登录！" , Toast.LENGTH_SHORT).show();
		} else if(contentEdit.getText().toString().equals("")){
			Toast.makeText(QuestionCommentActivity.this,
					"请输入内容！" , Toast.LENGTH_SHORT).show();
		} else {
			// The dialog can be closed with Back but not by touching outside it.
			progressDialog = ProgressDialog.show(QuestionCommentActivity.this,
					"", "提交数据中,请稍等...", true, true);
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);

			CommentSendRunnable runnable = new CommentSendRunnable(QuestionCommentActivity.this, handler);
			new Thread(runnable).start();
		}
	}

	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			// Every reply closes the dialog before its code is checked; codes other than 102 and
			// 103 do nothing more.
			if (null != progressDialog && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			switch (msg.what) {
			case 102:
				QuestionCommentActivity.this.setResult(RESULT_OK);
				QuestionCommentActivity.this.finish();
				break;
			case 103:
				Toast.makeText(QuestionCommentActivity.this,
					"提交不成功！" , Toast.LENGTH_SHORT).show();
				
				break;
			}

		}
	};


}
