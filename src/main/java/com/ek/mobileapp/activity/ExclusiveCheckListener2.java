package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/**
 * Checking this box makes it the sole revoke reason: its whitespace-free label goes to
 * revokeReason and the other four reason boxes are disabled; unchecking clears the reason and
 * re-enables them.
 */
final class ExclusiveCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    private FlupOfTheriomaPatsActivity activity;

    ExclusiveCheckListener2(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 如果某个唯一选项被选中，则将其他选项置不可用
        if (isChecked) {
            activity.revokeReason = buttonView.getText().toString()
                    .replaceAll("\\s*", "");
            activity.misdiagnoseCheck.setEnabled(false);
            activity.hermitCheck.setEnabled(false);
            activity.nonlocalCheck.setEnabled(false);
            activity.otherRevokeCheck.setEnabled(false);
        } else {
            activity.revokeReason = "";
            activity.misdiagnoseCheck.setEnabled(true);
            activity.hermitCheck.setEnabled(true);
            activity.nonlocalCheck.setEnabled(true);
            activity.otherRevokeCheck.setEnabled(true);
        }
    }
}
