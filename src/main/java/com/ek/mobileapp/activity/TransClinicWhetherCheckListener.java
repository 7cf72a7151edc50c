/*
 * Tracks the yes/no transfer-clinic radio group of PsychosisPatientFlupActivity: the checked
 * button's stripped label goes to transClinicText, and the reason and organization fields are
 * enabled only while the radio_true button is checked.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ek.mobilepatient.R;

final class TransClinicWhetherCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    TransClinicWhetherCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.transClinicText = "";
        if (((RadioButton) this.activity.transClinicLayout.findViewById(R.id.radio_true)).isChecked()) {
            this.activity.transClinicReason.setEnabled(true);
            this.activity.transClinicOrganization.setEnabled(true);
        } else {
            this.activity.transClinicReason.setEnabled(false);
            this.activity.transClinicReason.setText("");
            this.activity.transClinicOrganization.setEnabled(false);
            this.activity.transClinicOrganization.setText("");
        }
        int radioButtonId = group.getCheckedRadioButtonId();
        // The checked button is looked up inside transClinicLayout, so the group must sit in that
        // layout.
        RadioButton rb = (RadioButton) this.activity.transClinicLayout.findViewById(radioButtonId);
        this.activity.transClinicText = rb.getText().toString().replaceAll("\\s*", "");
    }
}
