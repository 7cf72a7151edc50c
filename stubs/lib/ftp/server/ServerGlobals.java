// Stand-in for the FTP server library's globals holder (no published artifact):
// the status text and the root folder that the app's FTP screen and service share.
package ftp.server;

import java.io.File;

public final class ServerGlobals {

	private static String statusText;

	private static File rootDir;

	public static String getStatusText() {
		return statusText;
	}

	public static void setStatusText(String text) {
		statusText = text;
	}

	public static File getRootDir() {
		return rootDir;
	}

	public static void setRootDir(File dir) {
		rootDir = dir;
	}
}
