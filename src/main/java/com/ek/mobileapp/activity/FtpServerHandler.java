/*
 * Handles FTP screen messages by their what code. Code 0 drops any other queued 0s and refreshes
 * the UI once, so a burst collapses into one refresh; code 1 only clears queued 1s.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

final class FtpServerHandler extends Handler {
    private FTPServerActivity activity;

    FtpServerHandler(FTPServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                removeMessages(0);
                activity.updateUi();
                break;
            case 1:
                removeMessages(1);
                break;
        }
    }
}
