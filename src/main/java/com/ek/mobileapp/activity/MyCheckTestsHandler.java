/*
 * Takes MyCheckTestsLoader's result on the UI thread. Type 1 binds activity.records to a new
 * ApplyListAdapter; any other type toasts the msg text. The progress indicator is hidden in both
 * cases.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.adapter.ApplyListAdapter;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

/**
 * 检查/检验申请的加载结果: type 1 显示列表 (检查时也显示检查申请列表的入口), type 0 提示错误
 */
final class MyCheckTestsHandler extends Handler {

	private final MyCheckTests activity;

	MyCheckTestsHandler(MyCheckTests activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		PatientApplication.hideProgress(activity.progressView);
		if (msg.getData().getInt("type") == 1) {
			// A fresh adapter is built on each result, so the list always reflects the records
			// just loaded.
			activity.adapter = new ApplyListAdapter(activity);
			activity.adapter.setApplyList(activity.records);
			activity.listView.setAdapter(activity.adapter);
			// The check-application link appears only for the MyCheck menu; lab tests never show
			// it.
			if ("MyCheck".equals(activity.menu))
				activity.findViewById(R.id.apply_check_link).setVisibility(View.VISIBLE);
		} else {
			UiHelper.showToastOnUiThread(activity, msg.getData().getString("msg"));
		}
	}
}
