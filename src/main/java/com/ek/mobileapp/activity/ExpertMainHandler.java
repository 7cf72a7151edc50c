/*
 * Handles the hospital load result. The progress dialog is dismissed for every message; then type
 * 0 toasts the text and type 1 calls loadHospitals to show the results.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.util.UiHelper;

final class ExpertMainHandler extends Handler {
    private ExpertMainActivity activity;

    ExpertMainHandler(ExpertMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int type = msg.getData().getInt("type");
        String message = msg.getData().getString("msg");

        activity.progressDialog.dismiss();

        switch (type) {
            case 0:
                UiHelper.showToastOnUiThread(activity, message);
                break;
            case 1:
                activity.loadHospitals();
                break;
        }
    }
}
