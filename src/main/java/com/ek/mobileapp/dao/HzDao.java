/*
 * Stores Hz records in the hzs table. insertAll turns each record into a row of id, hz and its
 * JSON, then hands all rows to bulkInsert. deleteAll empties the table directly through the
 * database helper. createLoader queries every row at HZ_URI in ascending _id order.
 */
package com.ek.mobileapp.dao;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.ek.mobileapp.model.Hz;
import com.ek.mobileapp.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class HzDao extends BaseDao {

	public HzDao(Context context) {
		super(context);
	}

	public static int deleteAll() {
		int result = -1;
		// Holding DataProvider.LOCK serializes this delete with any other code that locks on it.
		synchronized (DataProvider.LOCK) {
			result = DataProvider.getDbHelper().getWritableDatabase().delete("hzs", null, null);
		}
		return result;
	}

	public void insertAll(List values) {
		List contentValues = new ArrayList();
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			Hz hz = (Hz) iterator.next();
			// A missing creation time is set to now before toJson runs, so the stored JSON carries
			// it; the caller's Hz object is changed as well.
			if (StringUtil.isEmpty(hz.getCreated_at()))
				hz.setCreated_at((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS")).format(new Date()));
			ContentValues value = new ContentValues();
			value.put("_id", hz.getId());
			value.put("hz", hz.getHz());
			value.put("json", hz.toJson());
			contentValues.add(value);
		}

		// The rows are collected in a list first because bulkInsert takes an array sized to the
		// final count.
		ContentValues valuesArray[] = new ContentValues[contentValues.size()];
		contentValues.toArray(valuesArray);
		bulkInsert(valuesArray);
	}

	@Override
	protected final Uri getContentUri() {
		return DataProvider.HZ_URI;
	}

	public CursorLoader createLoader() {
		return new CursorLoader(getContext(), DataProvider.HZ_URI, null, null, null,
				"_id ASC");
	}

}
