/*
 * Mirrors one check box into the activity's guidanceContent, a comma-joined string of labels with
 * whitespace removed. Checking adds the label once, and unchecking takes it out again.
 */
package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

final class GuideVisitCheckListener implements CompoundButton.OnCheckedChangeListener {

    private FlupOfTheriomaPatsActivity activity;

    GuideVisitCheckListener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        if (isChecked) {
            // The presence test runs on whitespace-free copies of both the stored string and the
            // label, so spacing differences in the label never produce a duplicate entry.
            if (!activity.guidanceContent.replaceAll("\\s*", "")
                    .contains(btn.getText().toString().replaceAll("\\s*", ""))) {
                // The new value is the stripped old string plus "," plus the stripped label. For
                // example, ",AB" and a checked "C D" give ",AB,CD".
                activity.guidanceContent = activity.guidanceContent
                        .replaceAll("\\s*", "")
                        + ","
                        + btn.getText().toString().replaceAll("\\s*", "");
            }

        } else {
            // 包含当前被取消选项的，则去除这个选项
            if (activity.guidanceContent.replaceAll("\\s*", "")
                    .contains(btn.getText().toString().replaceAll("\\s*", ""))) {
                String _str = ","
                        + btn.getText().toString().replaceAll("\\s*", "");
                // Removes exactly ",label", the shape the checked branch writes.
                activity.guidanceContent = activity.guidanceContent.replace(
                        _str, "");

            }

        }
    }
}
