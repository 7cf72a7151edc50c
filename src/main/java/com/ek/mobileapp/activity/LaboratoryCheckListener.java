/*
 * Records the checked radio button's label as labCheckText and turns the labCheckDetail field on
 * only while the radio_laboratory_check_yes button is checked.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ek.mobilepatient.R;

final class LaboratoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    LaboratoryCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.labCheckText = "";
        // Reads the yes button's state directly rather than comparing checkedId, so the branch
        // follows whatever that button shows after the change.
        if (((RadioButton) this.activity.responseLayout.findViewById(R.id.radio_laboratory_check_yes)).isChecked()) {
            this.activity.labCheckDetail.setEnabled(true);
        } else {
            // Any other choice disables the detail field and empties it, so detail typed under
            // "yes" is not kept once the answer changes.
            this.activity.labCheckDetail.setEnabled(false);
            this.activity.labCheckDetail.setText("");
        }
        int radioButtonId = group.getCheckedRadioButtonId();
        // The checked id is resolved within responseLayout, so the group's buttons must live
        // there.
        RadioButton rb = (RadioButton) this.activity.responseLayout.findViewById(radioButtonId);
        this.activity.labCheckText = rb.getText().toString().replaceAll("\\s*", "");
    }
}
