/*
 * Passes the tapped row's position to the next screen instead of an id, so that screen must index
 * the same list in the same order. Under the m04 call type the expert detail screen opens; any
 * other call type opens the question screen.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ek.mobilepatient.R;

final class ExpertListItemClickListener implements AdapterView.OnItemClickListener {
    private ExpertListActivity activity;

    ExpertListItemClickListener(ExpertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (activity.callType == R.id.m04) {
            final Intent intent = new Intent(activity, ExpertActivity.class);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        } else {
            final Intent intent = new Intent(activity, QuestionActivity.class);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    }
}
