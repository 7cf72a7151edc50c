/*
 * Click listener that ends the expert list activity it holds by calling finish.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class ExpertListCloseListener implements View.OnClickListener {
    private ExpertListActivity activity;

    ExpertListCloseListener(ExpertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
