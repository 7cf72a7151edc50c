/*
 * Runs an embedded Apache FtpServer inside an Android started service and shares ServerGlobals'
 * root directory with write permission. onStartCommand builds the user, a user manager and one
 * listener, then starts the server, and onDestroy stops it. Both paths then post to the registered
 * handler, which can read isRunning to refresh. The server and handler are static, so they outlive
 * any one service instance, and setUiHandler must be called before a start or stop for a screen to
 * hear of it.
 */
package com.ek.mobileapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.common.lib.util.Logger;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.util.Collections;

import ftp.server.ServerGlobals;

/**
 * Shares ServerGlobals' root folder over FTP on PORT, to the user "anonymous". The screen's
 * handler gets message 0 whenever the server starts, stops or fails.
 */
public class FTPServerService extends Service {

	public static final int PORT = 2121;

	private static FtpServer server;

	private static Handler uiHandler;

	public static boolean isRunning() {
		return server != null && !server.isStopped();
	}

	public static void setUiHandler(Handler handler) {
		uiHandler = handler;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start command that arrives while a server runs does nothing and sends no message.
		if (!isRunning()) {
			try {
				BaseUser user = new BaseUser();
				user.setName("anonymous");
				user.setHomeDirectory(ServerGlobals.getRootDir().getPath());
				user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
				FtpServerFactory factory = new FtpServerFactory();
				factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
				factory.getUserManager().save(user);
				ListenerFactory listener = new ListenerFactory();
				listener.setPort(PORT);
				factory.addListener("default", listener.createListener());
				server = factory.createServer();
				server.start();
			} catch (Exception e) {
				Logger.log(e);
				// Clearing the field keeps isRunning false, so the next start command retries from
				// scratch; the error text goes to ServerGlobals for display.
				server = null;
				ServerGlobals.setStatusText(e.getMessage());
				stopSelf();
			}
			notifyUi();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (server != null) {
			server.stop();
			server = null;
		}
		notifyUi();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private static void notifyUi() {
		if (uiHandler != null)
			uiHandler.sendEmptyMessage(0);
	}
}
