/*
 * Tracks the adverse-effect radio group of PsychosisPatientFlupActivity: the checked label, with
 * whitespace stripped, goes to untowardEffectText, and the detail field is usable only while
 * radio_buntoward_effect_yes is checked.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ek.mobilepatient.R;

final class UntowardEffectCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PsychosisPatientFlupActivity activity;

    UntowardEffectCheckListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.untowardEffectText = "";
        if (((RadioButton) this.activity.responseLayout.findViewById(R.id.radio_buntoward_effect_yes)).isChecked()) {
            this.activity.untowardEffectDetail.setEnabled(true);
        } else {
            this.activity.untowardEffectDetail.setEnabled(false);
            this.activity.untowardEffectDetail.setText("");
        }
        int radioButtonId = group.getCheckedRadioButtonId();
        // The checked button is found within responseLayout, so the group must sit in that layout.
        RadioButton rb = (RadioButton) this.activity.responseLayout.findViewById(radioButtonId);
        this.activity.untowardEffectText = rb.getText().toString().replaceAll("\\s*", "");
    }
}
