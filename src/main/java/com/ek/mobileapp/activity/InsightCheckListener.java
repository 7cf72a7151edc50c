/*
 * Writes the whitespace-free label of the group's checked radio button into the activity's
 * selfCareText, looking the button up in everydaySituationLayout.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class InsightCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    InsightCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Emptied first so that a lookup failure leaves no stale answer behind.
        this.activity.selfCareText = "";
        int radioButtonId = group.getCheckedRadioButtonId();
        // The checked id is resolved within everydaySituationLayout, which must therefore contain
        // this group's buttons.
        RadioButton rb = (RadioButton) this.activity.everydaySituationLayout.findViewById(radioButtonId);
        this.activity.selfCareText = rb.getText().toString().replaceAll("\\s*", "");
    }
}
