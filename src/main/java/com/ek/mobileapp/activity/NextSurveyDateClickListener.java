package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePickerPopup;

/**
 * Each click builds a new popup over the content view. It is kept in nextSurveyDatePicker so the confirm
 * and cancel listeners can reach it.
 */
final class NextSurveyDateClickListener implements View.OnClickListener {
    final PsychosisPatientFlupActivity activity;

    NextSurveyDateClickListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.nextSurveyDatePicker = new DatePickerPopup(this.activity, this.activity.getWindow()
                .getDecorView().findViewById(android.R.id.content));
        this.activity.nextSurveyDatePicker.setTitle("下次随访日期");
        this.activity.nextSurveyDatePicker.setOnConfirmListener(new NextVisitDatePickedListener(this));
        this.activity.nextSurveyDatePicker.setOnCancelListener(new NextVisitDateCancelListener(this));
        this.activity.nextSurveyDatePicker.show();
    }
}
