/*
 * Closes the expert screen by finishing its activity when the bound view is clicked.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class ExpertCloseListener implements View.OnClickListener {
    private ExpertActivity activity;

    ExpertCloseListener(ExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
