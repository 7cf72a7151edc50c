/*
 * Adds or removes a toggled button's label in symptomText, using the same comma-prefixed,
 * whitespace-free entries as the other symptom listeners, with an early return after the checked
 * case.
 */
package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

final class SymptomToggleListenerOne implements CompoundButton.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    SymptomToggleListenerOne(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!this.activity.symptomText.replaceAll("\\s*", "").contains(buttonView.getText().toString()
                    .replaceAll("\\s*", ""))) {
                this.activity.symptomText = this.activity.symptomText.replaceAll("\\s*", "") + ","
                        + buttonView.getText().toString().replaceAll("\\s*", "");
            }
            // Without this return, a checked button would fall through into the removal test and
            // delete the label it just added.
            return;
        }
        if (this.activity.symptomText.replaceAll("\\s*", "").contains(buttonView.getText().toString().replaceAll
                ("\\s*", ""))) {
            // For example, symptomText ",A,B" with the label "A" builds ",A", and the result is
            // ",B".
            String selected = "," + buttonView.getText().toString().replaceAll("\\s*", "");
            this.activity.symptomText = this.activity.symptomText.replace(selected, "");
        }
    }
}
