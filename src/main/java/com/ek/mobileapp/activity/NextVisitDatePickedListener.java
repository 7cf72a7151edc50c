package com.ek.mobileapp.activity;

import android.view.View;

final class NextVisitDatePickedListener implements View.OnClickListener {
    private NextSurveyDateClickListener owner;

    NextVisitDatePickedListener(NextSurveyDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Both the stored date and the shown text come from the picker's selection at confirm
        // time.
        this.owner.activity.nextSurveyDate = this.owner.activity.nextSurveyDatePicker.getSelectedDate();
        this.owner.activity.nextSurveyDateView.setText(PsychosisPatientFlupActivity.formatDateText(this.owner.activity,
                this.owner.activity.nextSurveyDatePicker.getSelectedDate()));
        // nextSurveyDatePicker must still be set here. It is nulled only after dismissing, and the next
        // click creates a new popup.
        this.owner.activity.nextSurveyDatePicker.dismiss();
        this.owner.activity.nextSurveyDatePicker = null;
    }
}
