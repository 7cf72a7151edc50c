package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.util.StringUtil;

final class CancelDateConfirmListener implements View.OnClickListener {
    private CancelDateDialogOpener owner;

    CancelDateConfirmListener(CancelDateDialogOpener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.revokeDate = owner.activity.loadingDialog.getSelectedDate();
        // An empty selection falls back to activity.currentDate, so revokeDate is never left
        // empty.
        if (StringUtil.isEmpty(owner.activity.revokeDate)) {
            owner.activity.revokeDate = owner.activity.currentDate;
        }
        owner.activity.revokeDateView.setText(owner.activity.formatDate(
                owner.activity.revokeDate));
        // Clearing the shared reference after dismissing lets the next click build a fresh dialog.
        owner.activity.loadingDialog.dismiss();
        owner.activity.loadingDialog = null;
    }
}
