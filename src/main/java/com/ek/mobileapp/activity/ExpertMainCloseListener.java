/*
 * Click listener that finishes the ExpertMainActivity instance passed to its constructor.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class ExpertMainCloseListener implements View.OnClickListener {
    private ExpertMainActivity activity;

    ExpertMainCloseListener(ExpertMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
