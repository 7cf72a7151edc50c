/*
 * Closes the discharge-date popup without changing outDate. It then nulls outDatePicker so that
 * the next click builds a new popup.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class DischargeDateCancelListener implements View.OnClickListener {
    private OutDateClickListener owner;

    DischargeDateCancelListener(OutDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.activity.outDatePicker.dismiss();
        this.owner.activity.outDatePicker = null;
    }
}
