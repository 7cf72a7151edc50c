package com.ek.mobileapp.activity;

import android.widget.CompoundButton;

/**
 * Checking this box makes it the sole revoke reason: its whitespace-free label goes to
 * cancelReason and the other four reason boxes are disabled; unchecking clears the reason and
 * re-enables them.
 */
final class RefusalCheckListener implements CompoundButton.OnCheckedChangeListener {
    private FlupOfTheriomaPatsActivity activity;

    RefusalCheckListener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 如果某个唯一选项被选中，则将其他选项置不可用
        if (isChecked) {
            activity.cancelReason = buttonView.getText().toString()
                    .replaceAll("\\s*", "");
            activity.misdiagnoseCheck.setEnabled(false);
            activity.hermitCheck.setEnabled(false);
            activity.nonlocalCheck.setEnabled(false);
            activity.otherRevokeCheck.setEnabled(false);
        } else {
            activity.cancelReason = "";
            activity.misdiagnoseCheck.setEnabled(true);
            activity.hermitCheck.setEnabled(true);
            activity.nonlocalCheck.setEnabled(true);
            activity.otherRevokeCheck.setEnabled(true);
        }
    }
}
