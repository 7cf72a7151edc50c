/*
 * Records the checked transfer option: the label of the group's checked radio button, with all
 * whitespace removed, becomes transferStatus on FlupOfTheriomaPatsActivity.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TransferTypesListener implements RadioGroup.OnCheckedChangeListener {

    private FlupOfTheriomaPatsActivity activity;

    TransferTypesListener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.transferStatus = "";
        int checkId = group.getCheckedRadioButtonId();
        // The button is found through firstSurgicalView, so the group must sit inside that view.
        RadioButton radioButton = (RadioButton) activity.firstSurgicalView
                .findViewById(checkId);
        activity.transferStatus = radioButton.getText().toString()
                .replaceAll("\\s*", "");
    }
}
