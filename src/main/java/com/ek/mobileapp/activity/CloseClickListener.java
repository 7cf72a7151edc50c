/*
 * Closes the activity on click by calling finish on the activity given to the constructor.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private FlupOfTheriomaPatsActivity activity;

    CloseClickListener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
