/*
 * Sets firstSurgProperty to the whitespace-free label of the radio button now checked in its
 * group.
 */
package com.ek.mobileapp.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class FirstSurgPropertyListener implements RadioGroup.OnCheckedChangeListener {

    private FlupOfTheriomaPatsActivity activity;

    FirstSurgPropertyListener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.firstSurgProperty = "";
        int checkId = group.getCheckedRadioButtonId();
        // Like the current-status listener, it looks the button up in firstSurgicalView, so the
        // group must sit in that view.
        RadioButton radioButton = (RadioButton) activity.firstSurgicalView
                .findViewById(checkId);
        activity.firstSurgProperty = radioButton.getText().toString()
                .replaceAll("\\s*", "");
    }
}
