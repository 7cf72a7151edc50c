/*
 * Runs off the UI thread. It fetches the questions for the user and status captured in the
 * constructor and converts them to QuestionInfo rows. It builds one map per row, then publishes
 * both lists to the fragment and signals the handler.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.model.QuestionInfo;
import com.ek.mobileapp.util.Consts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's questions of the fragment's status: fragment.dataList gets the QuestionInfo
 * rows and fragment.extraList their maps (INFO_ID, INFO_IS_OWNER, END_FLAG). what 1 when loaded.
 */
final class QuestionCenterLoader implements Runnable {
	private final QuestionCenterFragment fragment;
	private final Long userId;
	private final int status;
	private final Handler handler;

	QuestionCenterLoader(QuestionCenterFragment fragment, Handler handler) {
		this.fragment = fragment;
		// User id and status are read at construction, so later changes to the fragment do not
		// affect a loader already built.
		this.userId = fragment.currentUser.getId();
		this.status = fragment.status;
		this.handler = handler;
	}

	public void run() {
		try {
			List<QuestionInfo> rows = ServerApi.toList(ServerApi.getMyQuestions(userId, status), QuestionInfo.class);
			List extras = new ArrayList();
			for (QuestionInfo q : rows) {
				Map<String, Object> map = new HashMap<String, Object>();
				// A null id throws here, which lands in the catch and sends -1.
				map.put(Consts.INFO_ID, q.getId().intValue());
				// Every row gets "Y" for INFO_IS_OWNER, whatever the question's own data says.
				map.put(Consts.INFO_IS_OWNER, "Y");
				map.put(Consts.END_FLAG, q.getEndFlag());
				extras.add(map);
			}
			// Both lists are assigned only after every map is built, so on failure the fragment
			// keeps its previous lists.
			fragment.dataList = rows;
			fragment.extraList = extras;
			handler.sendEmptyMessage(1);
		} catch (Exception e) {
			handler.sendEmptyMessage(-1);
		}
	}
}
