/*
 * On tap, starts a fresh details list, fills it from each form section in a fixed order, then
 * starts the save task that sends activity.details.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.model.FlupDetail;

import java.util.ArrayList;

/** Rebuilds the diabetes form's details, section by section, and submits them. */
final class SugarFlupSaveClickListener implements View.OnClickListener {
	private FlupOfSugarPatsActivity activity;

	SugarFlupSaveClickListener(FlupOfSugarPatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new list each tap keeps entries from an earlier tap from being sent twice.
		activity.details = new ArrayList<FlupDetail>();
		// The sections are added in this order, so details lists them in it.
		FlupOfSugarPatsActivity.addSymptomDetails(activity);
		FlupOfSugarPatsActivity.addSignDetails(activity);
		FlupOfSugarPatsActivity.addLifeGuideDetails(activity);
		FlupOfSugarPatsActivity.addAccessoryCheckDetails(activity);
		FlupOfSugarPatsActivity.addResponseDetails(activity);
		FlupOfSugarPatsActivity.addDrugUseDetails(activity);
		FlupOfSugarPatsActivity.addTransferDetails(activity);
		// An exception from starting the task is only printed, and the form stays open.
		try {
			FlupOfSugarPatsActivity.startSaveTask(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
