/*
 * Dismisses the next-survey-date popup and leaves nextSurveyDate as it was. It then clears
 * nextSurveyDatePicker so that a later click creates a fresh popup.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class NextVisitDateCancelListener implements View.OnClickListener {
    private NextSurveyDateClickListener owner;

    NextVisitDateCancelListener(NextSurveyDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.activity.nextSurveyDatePicker.dismiss();
        this.owner.activity.nextSurveyDatePicker = null;
    }
}
