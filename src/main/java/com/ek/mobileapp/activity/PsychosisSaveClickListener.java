/*
 * On a save click, this builds a new details list on the activity. Each add...Details helper then
 * fills in its section of the follow-up form, in a fixed order. Finally the collected follow-up is
 * submitted.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import java.util.ArrayList;

final class PsychosisSaveClickListener implements View.OnClickListener {
    private PsychosisPatientFlupActivity activity;

    PsychosisSaveClickListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A new list is made on every click, so entries from an earlier click are not carried into
        // this submission.
        this.activity.details = new ArrayList<>();
        PsychosisPatientFlupActivity.addSymptomDetails(this.activity);
        PsychosisPatientFlupActivity.addEverydaySituationDetails(this.activity);
        PsychosisPatientFlupActivity.addSocialFunctionDetails(this.activity);
        PsychosisPatientFlupActivity.addFamilyImpactDetails(this.activity);
        PsychosisPatientFlupActivity.addResponseDetails(this.activity);
        PsychosisPatientFlupActivity.addHospitalDetails(this.activity);
        PsychosisPatientFlupActivity.addDrugUseDetails(this.activity);
        PsychosisPatientFlupActivity.addRehabilitationDetails(this.activity);
        PsychosisPatientFlupActivity.addTransClinicDetails(this.activity);
        // Any exception from submitFlup is caught and printed here, so the click handler itself
        // always returns normally.
        try {
            PsychosisPatientFlupActivity.submitFlup(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
