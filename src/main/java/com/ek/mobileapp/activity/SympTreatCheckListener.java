/*
 * Adds or removes one check box's label in treatmentItems, the comma-prefixed list that
 * SurgicalCheckListener also edits, so both must keep the same ",label" format.
 */
package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

final class SympTreatCheckListener implements CompoundButton.OnCheckedChangeListener {

	private FlupOfTheriomaPatsActivity activity;

	SympTreatCheckListener(FlupOfTheriomaPatsActivity act) {
		this.activity = act;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		// The label is stripped once and reused for the test, the append and the removal.
		String label = btn.getText().toString().replaceAll("\\s*", "");
		if (isChecked) {
			if (!activity.treatmentItems.replaceAll("\\s*", "").contains(label)) {
				activity.treatmentItems = activity.treatmentItems.replaceAll("\\s*", "") + "," + label;
			}
		} else if (activity.treatmentItems.replaceAll("\\s*", "").contains(label)) {
			// 包含当前被取消选项的，则去除这个选项
			activity.treatmentItems = activity.treatmentItems.replace("," + label, "");
		}
	}
}
