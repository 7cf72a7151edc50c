package com.ek.mobileapp.activity;

import android.view.View;

final class FirstDateCancelListener implements View.OnClickListener {
    private FirstDateDialogOpener owner;

    FirstDateCancelListener(FirstDateDialogOpener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Cancel leaves firstSurgicalDate unchanged; it only dismisses and clears the shared dialog.
        owner.activity.datePopup.dismiss();
        owner.activity.datePopup = null;
    }
}
