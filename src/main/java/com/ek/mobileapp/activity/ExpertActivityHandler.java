/*
 * Takes the result of a background request for the expert screen on the main thread. It hides the
 * progress view for every message, then shows the error text as a toast for type 0 or reloads the
 * screen for type 1.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

final class ExpertActivityHandler extends Handler {
    private ExpertActivity activity;

    ExpertActivityHandler(ExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int type = msg.getData().getInt("type");
        String message = msg.getData().getString("msg");

        PatientApplication.hideProgress(activity.progressView);

        switch (type) {
            case 0:
                UiHelper.showToastOnUiThread(activity, message);
                break;
            case 1:
                activity.loadData();
                break;
        }
    }
}
