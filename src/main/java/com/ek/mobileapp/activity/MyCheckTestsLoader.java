/*
 * Runnable that loads a registrant's applications and reports back through the handler. It writes
 * activity.records, which the handler then binds to the list. MyCheck loads checkApplications;
 * every other menu value loads labTests.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.model.ApplyInfo;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobileapp.activity.task.TaskMessage;

/**
 * 获取就诊人的检查申请 (MyCheck) 或检验申请 (MyTest); 检查申请也存入 DataCache 供检查申请列表使用
 */
final class MyCheckTestsLoader implements Runnable {

	private final MyCheckTests activity;
	private final Handler handler;

	MyCheckTestsLoader(MyCheckTests activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		Exception error = null;
		try {
			boolean check = "MyCheck".equals(activity.menu);
			// records is replaced only after the request and conversion succeed; on an exception
			// the previous list stays.
			activity.records = ServerApi.toList(
					ServerApi.getRecords(activity.registrant.getIdNo(), check ? "checkApplications" : "labTests"),
					ApplyInfo.class);
			// Only check applications are cached; lab tests are not.
			if (check)
				DataCache.getInstance().setApplyList(activity.records);
		} catch (Exception e) {
			error = e;
		} finally {
			// In finally, so the handler always hears back: error stays null on success and holds
			// the exception on failure.
			TaskMessage.send(handler, error);
		}
	}
}
