/*
 * Sets tumorFamilyHistory on FlupOfTheriomaPatsActivity to the label of the checked radio button,
 * with all whitespace removed, each time the choice in the family-history group changes.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TumorHistoryListener implements RadioGroup.OnCheckedChangeListener {

    private FlupOfTheriomaPatsActivity activity;

    TumorHistoryListener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.tumorFamilyHistory = "";
        int checkId = group.getCheckedRadioButtonId();
        // As with the transfer group of this form, the button is looked up in firstSurgicalView.
        RadioButton radioButton = (RadioButton) activity.firstSurgicalView
                .findViewById(checkId);
        activity.tumorFamilyHistory = radioButton.getText().toString()
                .replaceAll("\\s*", "");
    }

}
