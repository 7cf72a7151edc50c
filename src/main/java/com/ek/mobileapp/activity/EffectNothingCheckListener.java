package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/**
 * Checking this box records its label as familyImpactText and locks the five behaviour fields.
 * Unchecking clears it and unlocks them.
 */
final class EffectNothingCheckListener implements CompoundButton.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    EffectNothingCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.familyImpactText = buttonView.getText().toString().replaceAll("\\s*", "");
            // Each field is disabled and emptied, so no earlier entry is kept alongside this
            // choice.
            this.activity.mildDisturbance.setEnabled(false);
            this.activity.mildDisturbance.setText("");
            this.activity.causeTrouble.setEnabled(false);
            this.activity.causeTrouble.setText("");
            this.activity.causeAccident.setEnabled(false);
            this.activity.causeAccident.setText("");
            this.activity.autolesion.setEnabled(false);
            this.activity.autolesion.setText("");
            this.activity.attemptedSuicide.setEnabled(false);
            this.activity.attemptedSuicide.setText("");
            return;
        }
        // Unchecking clears familyImpactText and unlocks the fields; the emptied text is not restored.
        this.activity.familyImpactText = "";
        this.activity.mildDisturbance.setEnabled(true);
        this.activity.causeTrouble.setEnabled(true);
        this.activity.causeAccident.setEnabled(true);
        this.activity.autolesion.setEnabled(true);
        this.activity.attemptedSuicide.setEnabled(true);
    }
}
