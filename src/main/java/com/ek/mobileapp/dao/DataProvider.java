/*
 * Serves one SQLite table, hzs, at HZ_URI; table() throws IllegalArgumentException for any other
 * URI before any database work. Queries use the readable database and register the URI for change
 * notices. Insert, bulkInsert, delete and update each hold LOCK only around the database call,
 * then notify observers of the URI. Inserts replace any row that clashes on a unique key.
 */
package com.ek.mobileapp.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's SQLite store (table hzs), served at HZ_URI. Writers share LOCK.
 */
public final class DataProvider extends ContentProvider {

	public static final Object LOCK = new Object();
	public static final Uri HZ_URI = Uri.parse("content://com.ek.mobilepatient.provider/hzs");
	private static final String HZ_TABLE = "hzs";

	/**
	 * This is static and set in onCreate, so getDbHelper returns null until the provider has been
	 * created.
	 */
	private static SQLiteOpenHelper dbHelper;

	static SQLiteOpenHelper getDbHelper() {
		return dbHelper;
	}

	@Override
	public boolean onCreate() {
		dbHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = dbHelper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null,
				null, sortOrder);
		// Observers of this cursor hear about the notifyChange calls that the write methods below
		// make on the same URI.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id;
		synchronized (LOCK) {
			id = dbHelper.getWritableDatabase().insertWithOnConflict(table(uri), null, values,
					SQLiteDatabase.CONFLICT_REPLACE);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		String table = table(uri);
		synchronized (LOCK) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// Unless setTransactionSuccessful is reached, endTransaction in finally rolls back, so
			// a throwing insert leaves none of the batch stored.
			db.beginTransaction();
			try {
				for (ContentValues value : values)
					db.insertWithOnConflict(table, null, value, SQLiteDatabase.CONFLICT_REPLACE);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
		getContext().getContentResolver().notifyChange(uri, null);
		// This is the number of values passed in, whatever each insert returned.
		return values.length;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count;
		synchronized (LOCK) {
			count = dbHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count;
		synchronized (LOCK) {
			count = dbHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// E.g. HZ_URI gives vnd.android.cursor.dir/vnd.com.ek.mobilepatient.hzs.
		return "vnd.android.cursor.dir/vnd.com.ek.mobilepatient." + table(uri);
	}

	private static String table(Uri uri) {
		if (!HZ_URI.equals(uri))
			throw new IllegalArgumentException("Unknown URI " + uri);
		return HZ_TABLE;
	}

	private static final class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, "mobilepatient.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file does not exist yet; the schema comes from HzTable.
			HzTable.TABLE.create(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Version 1 is the only one: nothing to upgrade.
		}
	}
}
