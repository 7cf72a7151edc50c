package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePopup;

/**
 * Stores the dialog in activity.datePopup, which the confirm and cancel listeners dismiss and
 * clear; each click replaces that reference.
 */
final class CancelDateDialogOpener implements View.OnClickListener {
    final FlupOfTheriomaPatsActivity activity;
    CancelDateDialogOpener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.datePopup = new DatePopup(activity, activity.getWindow()
                .getDecorView().findViewById(android.R.id.content));
        activity.datePopup.setTitle("撤销管理日期");
        activity.datePopup.setConfirmListener(new CancelDateConfirmListener(this));
        activity.datePopup.setCancelListener(new CancelDateCancelListener(this));
        activity.datePopup.show();
    }
}
