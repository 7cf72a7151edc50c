/*
 * Base for logon screens. logon stores the credentials on the application, shows a modal progress
 * dialog and starts LoginTask on a new thread with logonHandler. The handler closes the dialog,
 * then calls the subclass's onLogonSuccess for type 1 or hands any other message to
 * MessageDialogHandler to show the reason.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.activity.login.LoginTask;

/**
 * 登录界面的基类: 在后台线程登录, 失败时用对话框显示原因
 */
public abstract class AbstractLogonActivity extends Activity {

	ProgressDialog progressDialog;

	private final Handler dialogHandler = new MessageDialogHandler(this);

	Handler logonHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The dialog may not exist yet or may already be closed; both cases are skipped.
			if (null != progressDialog && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (msg.getData().getInt("type") == 1) {
				onLogonSuccess();
			} else {
				dialogHandler.handleMessage(msg);
			}
		}
	};

	protected void logon(String phone, String password) {
		MainApplication.getInstance().setLoginParam(phone, password);
		// The dialog cannot be cancelled, so it stays up until the handler dismisses it.
		progressDialog = ProgressDialog.show(this, "", "登录中,请稍等...", true, false);
		new Thread(new LoginTask(logonHandler)).start();
	}

	/** Called on the UI thread once the server has accepted the phone and password. */
	protected abstract void onLogonSuccess();
}
