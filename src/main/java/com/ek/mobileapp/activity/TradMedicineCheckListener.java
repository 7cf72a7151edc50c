/*
 * Does the same bookkeeping as the other treatment check boxes of FlupOfTheriomaPatsActivity, so
 * several listeners edit one shared treatmentItems string: the box's whitespace-stripped label is
 * appended when it is checked and removed when it is unchecked.
 */
package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

final class TradMedicineCheckListener implements CompoundButton.OnCheckedChangeListener {

    private FlupOfTheriomaPatsActivity activity;

    TradMedicineCheckListener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        if (isChecked) {
            // The presence test is a substring search on the stripped string, so checking a box
            // whose label is already in it leaves the string unchanged.
            if (!activity.treatmentItems.replaceAll("\\s*", "")
                    .contains(btn.getText().toString().replaceAll("\\s*", ""))) {
                activity.treatmentItems = activity.treatmentItems
                        .replaceAll("\\s*", "")
                        + ","
                        + btn.getText().toString().replaceAll("\\s*", "");
            }
        } else {
            // 包含当前被取消选项的，则去除这个选项
            if (activity.treatmentItems.replaceAll("\\s*", "")
                    .contains(btn.getText().toString().replaceAll("\\s*", ""))) {
                // Removal matches the comma and label together: unchecking B in ",A,B" leaves
                // ",A".
                String _str = ","
                        + btn.getText().toString().replaceAll("\\s*", "");
                activity.treatmentItems = activity.treatmentItems.replace(_str,
                        "");
            }

        }
    }
}
