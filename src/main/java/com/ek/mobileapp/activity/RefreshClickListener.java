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
        // A new empty detailList is assigned before the add methods run; only
        // saveDetails is wrapped, so its exceptions are printed and the click ends
        // normally.
        activity.detailList = new ArrayList<String[]>();
        FlupOfTheriomaPatsActivity.addFirstInterviewDetails(activity);
        FlupOfTheriomaPatsActivity.addTreatHospDetails(activity);
        FlupOfTheriomaPatsActivity.addFirstSurgicalDetails(activity);
        FlupOfTheriomaPatsActivity.addRevokeDetails(activity);
        try {
            FlupOfTheriomaPatsActivity.saveDetails(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
