/*
 * Click handler on MyCenterActivity that starts QuestionCenterActivity with a plain intent
 * carrying no extras.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;

/**
 * 问题上报: 打开我的提问
 */
final class QuestionClickListener implements View.OnClickListener {

	private final MyCenterActivity activity;

	QuestionClickListener(MyCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, QuestionCenterActivity.class);
		activity.startActivity(intent);
	}
}
