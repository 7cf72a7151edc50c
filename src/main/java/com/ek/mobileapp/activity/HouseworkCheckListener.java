/*
 * Copies the label of the checked radio button, with whitespace removed, into the activity's
 * houseworkText each time the group's selection changes.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class HouseworkCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    HouseworkCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reset before the lookup so a failed lookup leaves an empty value, not the previous one.
        this.activity.houseworkText = "";
        int radioButtonId = group.getCheckedRadioButtonId();
        // The group's buttons must be children of socialFunctionLayout, or this lookup cannot find
        // them.
        RadioButton rb = (RadioButton) this.activity.socialFunctionLayout.findViewById(radioButtonId);
        this.activity.houseworkText = rb.getText().toString().replaceAll("\\s*", "");
    }
}
