/*
 * Opens the system Wi-Fi settings from the FTP activity without asking for a result, so nothing
 * here reacts on return.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class WifiSettingsClickListener implements View.OnClickListener {
    private FTPServerActivity activity;

    WifiSettingsClickListener(FTPServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
    }
}
