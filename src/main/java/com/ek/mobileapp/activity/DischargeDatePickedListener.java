package com.ek.mobileapp.activity;

import android.view.View;

final class DischargeDatePickedListener implements View.OnClickListener {
    private OutDateClickListener owner;

    DischargeDatePickedListener(OutDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Both the stored date and the shown text come from the picker's selection at confirm
        // time.
        this.owner.activity.outDate = this.owner.activity.outDatePicker.getSelectedDate();
        this.owner.activity.outDateView.setText(PsychosisPatientFlupActivity.formatDateText(this.owner.activity,
                this.owner.activity.outDatePicker.getSelectedDate()));
        // outDatePicker must still be set here. It is nulled only after dismissing, and the next
        // click creates a new popup.
        this.owner.activity.outDatePicker.dismiss();
        this.owner.activity.outDatePicker = null;
    }
}
