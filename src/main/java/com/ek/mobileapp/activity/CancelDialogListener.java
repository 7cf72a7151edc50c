/*
 * Button listener that closes its dialog by cancelling it, whichever button index it is given.
 */
package com.ek.mobileapp.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(MessageDialogHandler handler) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
