/*
 * Shows the message thread of one question and lets its owner add messages. The action field is
 * the shared state: it is set before each loadMessages, which runs QuestionMessageRunnable on a
 * worker thread with this activity and handler, and handleAction reads it when a what-1 reply
 * arrives. Action "1" fills the list from DataCache's history; action "2" clears the input,
 * switches to "1" and loads again, so each send ends with a reload. A RESULT_OK from the comment
 * screen is passed up and closes this screen.
 */
package com.ek.mobileapp.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.adapter.ChatAdapter;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

import java.util.List;

 public class QuestionMessageActivity extends FragmentActivity{
	private ChatAdapter adapter;
	private ListView listView;
	private List messages;

	private Button backButton;
	private Button sendButton;
	private ImageButton rightButton;
	private TextView titleLabel;

	private final String TAG = ExpertDeptListActivity.class.getName();

	Long infoId = 0L;

	/**
	 * Compared below with 0, which shows the close button, and 2, which hides the input; -1 when
	 * the extra is absent.
	 */
	private int endFlag = -1;
	private String isOwner = "N";
	AlertDialog progressDialog;
	EditText messageEdit;

	/**
	 * Must be set before loadMessages, since handleAction reads it only when the reply comes back.
	 */
	protected String action = "";
	private Handler handler;

	public QuestionMessageActivity() {
		// Built in the constructor, so it is bound to the thread that creates the activity and
		// runs handleAction there.
		handler = new Handler() {

			public void handleMessage(android.os.Message msg) {

				if (null != progressDialog && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				switch (msg.what) {
				case 1:
					handleAction();
					break;
				// -2 shows a failure toast; other codes only close the dialog.
				case -2:
					UiHelper.showToast(QuestionMessageActivity.this,
							"抱歉，获取数据失败!");
					break;
				}

			};
		};
	}

	void loadMessages() {
		progressDialog = ProgressDialog.show(this, "", "数据处理中,请稍等...", true,
				true);
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);

		QuestionMessageRunnable runnable = new QuestionMessageRunnable(this, handler);
		new Thread(runnable).start();

	}

	protected final void handleAction() {
		if (action.trim().equals("1")) {
			messages = DataCache.getInstance().getHistoryList();
			adapter = new ChatAdapter(this);
			adapter.setMessages(messages);
			listView.setAdapter(adapter);
			// Scrolls to the newest message, the last row.
			listView.setSelection(listView.getCount() - 1);
		}
		if (action.trim().equals("2")) {
			this.messageEdit.setText("");
			// infoId is a Long, so this unboxes and compares its value with 0.
			if (infoId == 0) {
				UiHelper.showToast(this, "没找到该数据！");
			} else {
				this.action = "1";
				loadMessages();
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Any RESULT_OK, from the comment screen, is passed on to QuestionCenterFragment, which
		// then reloads its list.
		switch (resultCode) {
		case RESULT_OK:
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			QuestionMessageActivity.this.finish();

			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		infoId = this.getIntent().getLongExtra("infoId", 0L);
		endFlag = this.getIntent().getIntExtra("endFlag", -1);
		// getStringExtra returns null when absent, and isOwner.equals below then throws, so
		// callers must pass "isOwner".
		isOwner = this.getIntent().getStringExtra("isOwner");
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.question_message);
		// The load starts before listView is assigned, but the reply is handled on the main thread
		// after onCreate returns, when listView exists.
		if (infoId == 0) {
			UiHelper.showToast(this, "没找到该数据！");
		} else {
			this.action = "1";
			loadMessages();
		}
		// 标题
		this.backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		this.backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				QuestionMessageActivity.this.finish();
			}
		});

		this.titleLabel = (TextView) findViewById(R.id.custom_title_label);
		this.titleLabel.setText("消息列表");

		this.listView = (ListView) this.findViewById(R.id.listview);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		this.listView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}

				});

		this.rightButton = (ImageButton) this
				.findViewById(R.id.custom_title_img_btn);
		this.rightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 关闭问题并评论，完成后由 onActivityResult 关闭本页
				Intent intent = new Intent(QuestionMessageActivity.this,
						QuestionCommentActivity.class);
				intent.putExtra("infoId", infoId.longValue());
				startActivityForResult(intent, 1);
			}
		});
		// The close-and-comment button appears only to the owner, when endFlag is 0.
		if (this.endFlag == 0 && "Y".equals(this.isOwner)) {
			this.rightButton.setVisibility(View.VISIBLE);
		}

		this.sendButton = (Button) this.findViewById(R.id.btn_send);
		this.sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final String content = messageEdit.getText().toString();
				if (content.trim().length() == 0) {
					UiHelper.showToast(QuestionMessageActivity.this, "请输入问题！");
					return;
				}

				// 动作 "2"：发送消息，完成后清空输入并重新加载列表
				action = "2";
				loadMessages();
			}
		});
		this.messageEdit = (EditText) findViewById(R.id.et_sendmessage);
		// Input is hidden for non-owners or when endFlag is 2; e.g. an owner with endFlag 0 gets
		// both input and close button.
		if (this.isOwner.equals("N") || this.endFlag == 2) {
			this.messageEdit.setVisibility(View.GONE);
			this.sendButton.setVisibility(View.GONE);

		}

	}

}
