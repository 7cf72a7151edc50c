/*
 * Keeps visitClassText on PsychosisPatientFlupActivity equal to the label of the radio button
 * checked in the visit-class group, with all whitespace removed.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class VisitClassifyCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    VisitClassifyCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.visitClassText = "";
        int radioButtonId = group.getCheckedRadioButtonId();
        // The button is found within responseLayout, so the group must sit inside that layout.
        RadioButton rb = (RadioButton) this.activity.responseLayout.findViewById(radioButtonId);
        this.activity.visitClassText = rb.getText().toString().replaceAll("\\s*", "");
    }
}
