/*
 * Starts or stops the FTP service from one button. It clears the status text, then acts only if
 * the default root path is a directory, which it sets as the root. A running service is stopped;
 * otherwise the server is initialised and the service starts if external storage is mounted.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.ek.mobileapp.service.FTPServerService;

import java.io.File;

final class FtpServerToggleListener implements View.OnClickListener {
    private FTPServerActivity activity;

    FtpServerToggleListener(FTPServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ftp.server.ServerGlobals.setStatusText(null);
        File rootDir = new File(ftp.server.ServerDefaults.rootDirPath);

        if (rootDir.isDirectory()) {
            Intent intent = new Intent(activity, FTPServerService.class);
            ftp.server.ServerGlobals.setRootDir(rootDir);
            if (!FTPServerService.isRunning()) {
                activity.initServer();
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                    activity.startService(intent);
            } else {
                activity.stopService(intent);
            }
        }
    }
}
