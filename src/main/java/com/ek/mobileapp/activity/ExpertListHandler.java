/*
 * Main-thread end point for the expert list load. Every message hides the progress view; type 0
 * then toasts the carried text and type 1 reloads the doctors. A bundle with no type reads as 0.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

final class ExpertListHandler extends Handler {
    private ExpertListActivity activity;

    ExpertListHandler(ExpertListActivity activity) {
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
                activity.loadDoctors();
                break;
        }
    }
}
