package com.ek.mobileapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class WifiStatusReceiver extends BroadcastReceiver {
    private FTPServerActivity activity;

    WifiStatusReceiver(FTPServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast this receiver gets triggers a full UI refresh. It is logged at debug level.
        activity.logger.log(Log.DEBUG, "Wifi status broadcast received");
        activity.updateUi();
    }
}
