/*
 * Stores the whitespace-free label of the group's currently checked radio button in the activity's
 * hospitalStatus, replacing any earlier choice.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ek.mobilepatient.R;

final class HospitalizationCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    HospitalizationCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Cleared first, so the field is left empty, not holding the earlier choice, if the lookup
        // below throws.
        this.activity.hospitalStatus = "";
        // Result is not used
        this.activity.inHospitalLayout.findViewById(R.id.radio_hospitalization3);
        int radioButtonId = group.getCheckedRadioButtonId();
        // The button is found through inHospitalLayout, so the group's buttons must sit inside
        // that layout for the cast and getText to work.
        RadioButton rb = (RadioButton) this.activity.inHospitalLayout.findViewById(radioButtonId);
        this.activity.hospitalStatus = rb.getText().toString().replaceAll("\\s*", "");
    }
}
