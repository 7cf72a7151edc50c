package com.ek.mobileapp.activity;

import android.view.View;

import java.util.ArrayList;

final class SaveClickListener2 implements View.OnClickListener {
    private PsychosisPatientFlupActivity activity;

    SaveClickListener2(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A fresh list on every click, so the steps below never add to entries left by an earlier
        // save.
        this.activity.details = new ArrayList<>();
        // These steps run in this fixed order. An exception from any of them leaves the handler,
        // and the later steps do not run.
        PsychosisPatientFlupActivity.access$3400(this.activity);
        PsychosisPatientFlupActivity.access$3600(this.activity);
        PsychosisPatientFlupActivity.access$3800(this.activity);
        PsychosisPatientFlupActivity.access$4000(this.activity);
        PsychosisPatientFlupActivity.access$4200(this.activity);
        PsychosisPatientFlupActivity.access$4400(this.activity);
        PsychosisPatientFlupActivity.access$4600(this.activity);
        PsychosisPatientFlupActivity.access$4900(this.activity);
        PsychosisPatientFlupActivity.access$5000(this.activity);
        // Only the last step is guarded. Its failure is printed and otherwise ignored.
        try {
            PsychosisPatientFlupActivity.access$5200(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
