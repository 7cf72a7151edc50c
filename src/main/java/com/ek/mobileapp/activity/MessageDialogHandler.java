/*
 * Shows messages as modal alerts for a logon activity. Type 0 builds a dialog with the message
 * text and a single confirm button that cancels it; any other type is ignored.
 */
package com.ek.mobileapp.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class MessageDialogHandler extends Handler {
    private AbstractLogonActivity activity;

    MessageDialogHandler(AbstractLogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int type = msg.getData().getInt("type");
        switch (type) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(msg.getData().getString("msg"))
                        .setCancelable(false)
                        .setPositiveButton("确定", new CancelDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
            default:
                break;
        }
    }
}
