/*
 * Keeps rehabilitationText, a field on the activity, as a list of checked box labels, each with a
 * leading comma and no whitespace. Checking a box adds its label once, and unchecking deletes it.
 */
package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

final class Rehabilitation1CheckListener implements CompoundButton.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    Rehabilitation1CheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Both the stored text and the label are compared with all whitespace removed.
            if (!this.activity.rehabilitationText.replaceAll("\\s*", "").contains(buttonView.getText().toString()
                    .replaceAll("\\s*", ""))) {
                // Starting from "", checking "A B" and then "C" gives ",AB,C".
                this.activity.rehabilitationText = this.activity.rehabilitationText.replaceAll("\\s*", "") + ","
                        + buttonView.getText().toString().replaceAll("\\s*", "");
            }
        } else if (this.activity.rehabilitationText.replaceAll("\\s*", "").contains(buttonView.getText().toString()
                .replaceAll("\\s*", ""))) {
            // Deletes every ",label" occurrence, so unchecking "AB" in ",AB,C" leaves ",C".
            this.activity.rehabilitationText = this.activity.rehabilitationText.replace(","
                    + buttonView.getText().toString().replaceAll("\\s*", ""), "");
        }
    }
}
