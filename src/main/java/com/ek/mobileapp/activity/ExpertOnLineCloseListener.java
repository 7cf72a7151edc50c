/*
 * Click listener that finishes the online expert activity it wraps, ending that screen.
 */
package com.ek.mobileapp.activity;

import android.view.View;

final class ExpertOnLineCloseListener implements View.OnClickListener {
    private ExpertOnLineActivity activity;

    ExpertOnLineCloseListener(ExpertOnLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
