/*
 * Updates symptomText when a symptom button toggles. Checking appends "," plus the
 * whitespace-stripped label if it is absent, and unchecking deletes that comma-prefixed label.
 */
package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

final class SymptomToggleListenerTwo implements CompoundButton.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    SymptomToggleListenerTwo(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!this.activity.symptomText.replaceAll("\\s*", "").contains(buttonView.getText().toString()
                    .replaceAll("\\s*", ""))) {
                // For example, ",A" with the label "X Y" becomes ",A,XY".
                this.activity.symptomText = this.activity.symptomText.replaceAll("\\s*", "") + ","
                        + buttonView.getText().toString().replaceAll("\\s*", "");
            }
            return;
        }
        if (this.activity.symptomText.replaceAll("\\s*", "").contains(buttonView.getText().toString().replaceAll
                ("\\s*", ""))) {
            // The removal string is built the same way as the appended entry. If another entry
            // starts with this label, its prefix is removed too: ",X,XY" minus ",X" leaves "Y".
            String selected = "," + buttonView.getText().toString().replaceAll("\\s*", "");
            this.activity.symptomText = this.activity.symptomText.replace(selected, "");
        }
    }
}
