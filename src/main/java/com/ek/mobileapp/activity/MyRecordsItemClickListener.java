/*
 * Submits the tapped satisfaction item on a worker thread when the menu is MySurvey; taps on visit
 * or fee rows do nothing.
 */
package com.ek.mobileapp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.SatisfyDict;

/**
 * 意见回复: 提交所选的满意度条目 (就诊记录和费用的行不响应)
 */
final class MyRecordsItemClickListener implements AdapterView.OnItemClickListener {

	private final MyRecordsActivity activity;

	MyRecordsItemClickListener(MyRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only MySurvey rows hold SatisfyDict objects, so the cast below is reached only for them.
		if ("MySurvey".equals(activity.menu)) {
			PatientApplication.showProgress(activity.progressView);
			SatisfyDict dict = (SatisfyDict) activity.records.get(position);
			// Each tap starts its own thread; the result goes to sendHandler, not the load
			// handler.
			new Thread(new SatisfySendRunnable(dict, activity.sendHandler)).start();
		}
	}
}
