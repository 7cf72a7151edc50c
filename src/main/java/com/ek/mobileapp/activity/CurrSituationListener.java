/*
 * Sets currentStatus to the whitespace-free label of the radio button now checked in the group.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class CurrSituationListener implements RadioGroup.OnCheckedChangeListener {

    private FlupOfTheriomaPatsActivity activity;

    CurrSituationListener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.currentStatus = "";
        int checkId = group.getCheckedRadioButtonId();
        // The checked button is found through firstSurgicalView, which must contain the group;
        // replaceAll turns " a b " into "ab".
        RadioButton radioButton = (RadioButton) activity.firstSurgicalView
                .findViewById(checkId);
        activity.currentStatus = radioButton.getText().toString()
                .replaceAll("\\s*", "");
    }

}
