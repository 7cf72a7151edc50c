package com.ek.mobileapp.activity;

import android.view.View;

import com.ek.mobileapp.widget.DatePickerPopup;

final class OutDateClickListener implements View.OnClickListener {
    final PsychosisPatientFlupActivity activity;

    OutDateClickListener(PsychosisPatientFlupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each click builds a new popup over the content view. It is kept in outDatePicker so the
        // confirm and cancel listeners can reach it.
        this.activity.outDatePicker = new DatePickerPopup(this.activity, this.activity.getWindow().getDecorView().findViewById(android.R.id.content));
        this.activity.outDatePicker.setTitle("末次出院时间：");
        this.activity.outDatePicker.setOnConfirmListener(new DischargeDatePickedListener(this));
        this.activity.outDatePicker.setOnCancelListener(new DischargeDateCancelListener(this));
        this.activity.outDatePicker.show();
    }
}
