/*
 * Handles the confirm button of the date dialog that CancelDateDialogOpener opens. It stores the
 * chosen date in activity.cancelDate and shows that date, converted by toChineseDate, on the
 * cancelDateDialogOpener view. It then dismisses the dialog and clears the shared datePopup
 * reference.
 */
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
        // The date is read here, before dismiss, because datePopup is set to null at the end.
        owner.activity.cancelDate = owner.activity.datePopup.getSelectedDate();
        // An empty selection falls back to activity.currentDate, so cancelDate is never left
        // empty.
        if (StringUtil.isEmpty(owner.activity.cancelDate)) {
            owner.activity.cancelDate = owner.activity.currentDate;
        }
        owner.activity.cancelDateDialogOpener.setText(FlupOfTheriomaPatsActivity.toChineseDate(owner.activity,
                owner.activity.cancelDate));
        owner.activity.datePopup.dismiss();
        owner.activity.datePopup = null;
    }
}
