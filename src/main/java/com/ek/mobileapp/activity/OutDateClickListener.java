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
        // Each click builds a new popup over the content view. It is kept in firstPicker so the
        // confirm and cancel listeners can reach it.
        this.activity.firstPicker = new DatePickerPopup(this.activity, this.activity.getWindow().getDecorView().findViewById(android.R.id.content));
        this.activity.firstPicker.setTitle("末次出院时间：");
        this.activity.firstPicker.setOnConfirmListener(new DischargeDatePickedListener(this));
        this.activity.firstPicker.setOnCancelListener(new DischargeDateCancelListener(this));
        this.activity.firstPicker.show();
    }
}
