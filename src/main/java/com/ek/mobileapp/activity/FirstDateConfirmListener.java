/*
 * Handles the confirm button of the date dialog that FirstDateDialogOpener opens. It stores the
 * chosen date in activity.firstSurgicalDate and shows it, converted by toChineseDate, on the
 * firstSurgicalDateDialogOpener view. It then dismisses the dialog and clears the shared datePopup
 * reference.
 */
package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.util.StringUtil;

final class FirstDateConfirmListener implements View.OnClickListener {
    private FirstDateDialogOpener owner;

    FirstDateConfirmListener(FirstDateDialogOpener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The date is read here, before dismiss, because datePopup is set to null below.
        owner.activity.firstSurgicalDate = owner.activity.datePopup.getSelectedDate();
        // An empty selection falls back to activity.currentDate, so firstSurgicalDate is never left
        // empty.
        if (StringUtil.isEmpty(owner.activity.firstSurgicalDate)) {
            owner.activity.firstSurgicalDate = owner.activity.currentDate;
        }
        owner.activity.firstSurgicalDateDialogOpener.setText(FlupOfTheriomaPatsActivity.toChineseDate(owner.activity,
                owner.activity.firstSurgicalDate));
        owner.activity.datePopup.dismiss();
        owner.activity.datePopup = null;
    }
}
