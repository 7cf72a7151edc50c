/*
 * Mirrors the group's checked radio button label, with whitespace removed, into the activity's
 * lockedUpText.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class LockedUpCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    LockedUpCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Cleared ahead of the lookup so a failure leaves an empty value rather than the old one.
        this.activity.lockedUpText = "";
        int radioButtonId = group.getCheckedRadioButtonId();
        // The checked button must be a descendant of responseLayout for this lookup and cast to
        // work.
        RadioButton rb = (RadioButton) this.activity.responseLayout.findViewById(radioButtonId);
        this.activity.lockedUpText = rb.getText().toString().replaceAll("\\s*", "");
    }
}
