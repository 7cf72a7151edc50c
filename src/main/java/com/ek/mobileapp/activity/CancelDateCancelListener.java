package com.ek.mobileapp.activity;

import android.view.View;

final class CancelDateCancelListener implements View.OnClickListener {
    private CancelDateDialogOpener owner;

    CancelDateCancelListener(CancelDateDialogOpener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Cancel leaves cancelDate unchanged; it only dismisses and clears the shared dialog.
        owner.activity.datePopup.dismiss();
        owner.activity.datePopup = null;
    }
}
