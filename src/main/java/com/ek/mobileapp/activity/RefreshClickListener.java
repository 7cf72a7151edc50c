package com.ek.mobileapp.activity;

import android.view.View;

import java.util.ArrayList;

final class RefreshClickListener implements View.OnClickListener {
    private FlupOfTheriomaPatsActivity activity;

    RefreshClickListener(FlupOfTheriomaPatsActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // A new empty detailList is assigned before the loaders run; only
        // loadOtherTreatmentContent is wrapped, so its exceptions are printed and the click ends
        // normally.
        activity.detailList = new ArrayList<String[]>();
        activity.loadCheckContent();
        activity.loadGuidanceContent();
        activity.loadFirstSurgContnet();
        activity.loadTreatmentContent();
        try {
            activity.loadOtherTreatmentContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
