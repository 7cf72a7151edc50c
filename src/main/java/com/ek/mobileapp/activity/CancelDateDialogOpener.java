package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.LoadingDialog;

/**
 * Stores the dialog in activity.loadingDialog, which the confirm and cancel listeners dismiss and
 * clear; each click replaces that reference.
 */
final class CancelDateDialogOpener implements View.OnClickListener {
    final FlupOfTheriomaPatsActivity activity;
    CancelDateDialogOpener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog = new LoadingDialog(activity, activity.getWindow()
                .getDecorView().findViewById(android.R.id.content));
        activity.loadingDialog.setTitle("撤销管理日期");
        activity.loadingDialog.setConfirmListener(new CancelDateConfirmListener(this));
        activity.loadingDialog.setCancelListener(new CancelDateCancelListener(this));
        activity.loadingDialog.show();
    }
}
