/*
 * Opens the question screen for a tapped online expert and passes only the row position. The
 * question screen must therefore resolve that position against the same list the online view
 * shows.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ExpertOnLineItemClickListener implements AdapterView.OnItemClickListener {
    private ExpertOnLineActivity activity;

    ExpertOnLineItemClickListener(ExpertOnLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Intent intent = new Intent(activity, QuestionActivity.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
