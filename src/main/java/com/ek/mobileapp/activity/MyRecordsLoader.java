/*
 * Runnable that fills activity.records by menu: MyVisit converts visit JSON to MyVisitInfos, MyFee
 * turns each fee object into one text line, and any other menu loads satisfaction items.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.model.MyVisitInfos;
import com.ek.mobileapp.model.SatisfyDict;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取就诊人的就诊记录或费用 (每条费用一行文字), 或满意度条目
 */
final class MyRecordsLoader implements Runnable {

	private final MyRecordsActivity activity;
	private final Handler handler;

	MyRecordsLoader(MyRecordsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		Exception error = null;
		try {
			if ("MyVisit".equals(activity.menu)) {
				activity.records = ServerApi.toList(ServerApi.getRecords(activity.registrant.getIdNo(), "visits"),
						MyVisitInfos.class);
			} else if ("MyFee".equals(activity.menu)) {
				// Fees stay raw JSON because each row is only display text.
				JSONArray fees = ServerApi.getRecords(activity.registrant.getIdNo(), "fees");
				List rows = new ArrayList();
				for (int i = 0; i < fees.length(); i++) {
					JSONObject fee = fees.getJSONObject(i);
					// optString gives "" for a missing key, e.g. feeTime T, itemName X, amount
					// 12.5 gives "T  X  12.5元".
					rows.add(fee.optString("feeTime") + "  " + fee.optString("itemName") + "  "
							+ fee.optString("amount") + "元");
				}
				// Assigned after the loop, so a failure partway leaves the old records.
				activity.records = rows;
			} else {
				activity.records = ServerApi.toList(ServerApi.getSatisfaction(), SatisfyDict.class);
			}
		} catch (Exception e) {
			error = e;
		} finally {
			// Always reports, with error null on success.
			TaskMessage.send(handler, error);
		}
	}
}
