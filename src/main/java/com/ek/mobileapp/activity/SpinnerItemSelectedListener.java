/*
 * Copies the leading part of the selected spinner item into activity.karnofskyScore;
 * onNothingSelected leaves the score unchanged.
 */
package com.ek.mobileapp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ek.mobileapp.util.StringUtil;

final class SpinnerItemSelectedListener implements
		AdapterView.OnItemSelectedListener {

	private FlupOfTheriomaPatsActivity activity;

	SpinnerItemSelectedListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// An item was selected. You can retrieve the selected item using
		// parent.getItemAtPosition(pos)
		String score = (String) parent.getItemAtPosition(pos);
		// Only items that contain a colon are used. The score is the trimmed text before the first
		// colon, so " 90: normal " gives "90". Any other item keeps the previous score.
		if (!StringUtil.isEmpty(score) && score.trim().contains(":")) {
			int pIndex = score.trim().indexOf(":");
			activity.karnofskyScore = score.trim().substring(0, pIndex);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
