package com.ek.mobileapp.dao;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/** A DAO that writes through DataProvider at its content URI. */
public abstract class BaseDao {

	private final Context context;

	protected BaseDao(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	protected int bulkInsert(ContentValues[] values) {
		return context.getContentResolver().bulkInsert(getContentUri(), values);
	}

	protected abstract Uri getContentUri();
}
