// Stand-in for the FTP server library's defaults holder (no published artifact):
// the folder that the server shares unless the app sets another.
package ftp.server;

public final class ServerDefaults {

	public static String rootDirPath = "/sdcard";
}
