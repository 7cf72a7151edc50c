/*
 * Applies the online-doctor load result on the main thread. Progress is hidden first for any type;
 * then type 0 shows the message as a toast and type 1 loads the online doctors. Any other type
 * only hides progress.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.util.UiHelper;

final class ExpertOnLineHandler extends Handler {
    private ExpertOnLineActivity activity;

    ExpertOnLineHandler(ExpertOnLineActivity activity) {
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
                activity.loadOnlineDoctors();
                break;
        }
    }
}
