// Stand-in for the vendor library's Logger (no published artifact): logging, turning a URL into a
// flat file name, the files-dir bitmap cache and fetching a bitmap over HTTP from the hospital's server.
package com.common.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Logger {

	private static final String TAG = "mobilepatient";

	public static void log(Object message) {
		if (message instanceof Throwable) {
			Log.w(TAG, (Throwable) message);
		} else {
			Log.d(TAG, String.valueOf(message));
		}
	}

	/** Logs at an android.util.Log priority (3 = DEBUG). */
	public void log(int level, String message) {
		Log.println(level, TAG, message);
	}

	/** A file name for the cache: the URL with every character outside [A-Za-z0-9._-] replaced. */
	public static String getFileName(String url) {
		return url.replaceAll("[^A-Za-z0-9._-]", "_");
	}

	/** The cached bitmap in the files dir, or null when there is none. */
	public static Bitmap getBitmap(Context context, String fileName) {
		return BitmapFactory.decodeFile(new File(context.getFilesDir(), fileName).getPath());
	}

	public static void saveImage(Context context, String fileName, Bitmap bitmap) throws IOException {
		OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	/**
	 * Downloads a bitmap. A bare name such as "exam_help.jpg" is resolved against the server's base
	 * URL. Returns null when the server has no such picture.
	 */
	public static Bitmap getNetBitmap(String url) throws IOException {
		String address = url;
		if (!address.contains("://")) {
			address = ServerApi.getBaseUrl() + address;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
