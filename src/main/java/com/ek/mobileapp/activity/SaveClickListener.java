/*
 * flupDetails is replaced before the add steps so each save starts empty. The steps run in this
 * order, and only submitFlup's failure is caught and printed.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import java.util.ArrayList;

/** Rebuilds the hypertension form's details, section by section, and submits them. */
final class SaveClickListener implements View.OnClickListener {
	private HypertensionPatientFlupActivity activity;

	SaveClickListener(HypertensionPatientFlupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.flupDetails = new ArrayList();
		// An exception in any add step leaves onClick before submitFlup runs.
		activity.addSymptomDetail();
		activity.addSignDetails();
		activity.addLifeGuideDetails();
		activity.addResponseDetails();
		activity.addDrugUseDetails();
		activity.addTransClinicDetails();
		try {
			activity.submitFlup();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
