package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/**
 * Shares rehabilitationText with the other rehabilitation boxes as a comma-prefixed label list.
 * The text must not be null.
 */
final class Rehabilitation2CheckListener implements CompoundButton.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    Rehabilitation2CheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A label already contained in the text is not added again.
            if (!this.activity.rehabilitationText.replaceAll("\\s*", "").contains(buttonView.getText().toString()
                    .replaceAll("\\s*", ""))) {
                // Appends a comma and the label, e.g. ",A" becomes ",A,B" when B is checked.
                this.activity.rehabilitationText = new StringBuilder(String.valueOf(this.activity
                        .rehabilitationText.replaceAll("\\s*", ""))).append(",").append(buttonView.getText()
                        .toString().replaceAll("\\s*", "")).toString();
            }
        } else if (this.activity.rehabilitationText.replaceAll("\\s*", "").contains(buttonView.getText().toString()
                .replaceAll("\\s*", ""))) {
            // Unchecking removes ",label", e.g. unchecking A turns ",A,B" into ",B".
            this.activity.rehabilitationText = this.activity.rehabilitationText.replace(new StringBuilder(",")
                    .append(buttonView.getText().toString().replaceAll("\\s*", "")).toString(), "");
        }
    }
}
