/*
 * Keeps the activity's symptomText in step with one checkable button. Checking the button appends
 * its label with whitespace stripped, and unchecking it deletes that label.
 */
package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/**
 * Adds or removes this button's label in symptomText, where each entry is a comma plus label, e.g.
 * ",A,B".
 */
final class SymptomSelectListener implements CompoundButton.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    SymptomSelectListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The presence test is a substring check on whitespace-stripped text. A label that
            // appears inside an already listed label therefore counts as present and is not
            // appended.
            if (!this.activity.symptomText.replaceAll("\\s*", "").contains(buttonView.getText().toString()
                    .replaceAll("\\s*", ""))) {
                // Appending also strips whitespace from the whole stored text. For example, ",A"
                // plus the label "B C" gives ",AB C" stripped to ",A,BC".
                this.activity.symptomText = this.activity.symptomText.replaceAll("\\s*", "") + ","
                        + buttonView.getText().toString().replaceAll("\\s*", "");
            }
        } else if (this.activity.symptomText.replaceAll("\\s*", "").contains(buttonView.getText().toString()
                .replaceAll("\\s*", ""))) {
            // Removal strips whitespace from the label but not from symptomText. It deletes every
            // occurrence of the comma-prefixed label.
            this.activity.symptomText = this.activity.symptomText.replace(","
                    + buttonView.getText().toString().replaceAll("\\s*", ""), "");
        }
    }
}
