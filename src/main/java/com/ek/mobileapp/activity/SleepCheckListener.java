/*
 * Keeps the activity's sleepText equal to the label of the radio button now checked in the group,
 * with whitespace stripped, replacing any earlier value.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class SleepCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    SleepCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.sleepText = "";
        int radioButtonId = group.getCheckedRadioButtonId();
        // The button is looked up through everydaySituationLayout, so the group must sit inside
        // that layout.
        RadioButton rb = (RadioButton) this.activity.everydaySituationLayout.findViewById(radioButtonId);
        this.activity.sleepText = rb.getText().toString().replaceAll("\\s*", "");
    }
}
