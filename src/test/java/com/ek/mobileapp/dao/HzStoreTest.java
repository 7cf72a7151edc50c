/*
 * Checks the local HzDao store. insertAll writes Hz objects built from JSON, keeping a given
 * created_at and stamping one when it is missing. The loader's cursor exposes _id, hz and the
 * stored JSON. deleteAll reports the number of removed rows and leaves the table empty.
 */
package com.ek.mobileapp.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.model.Hz;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HzStoreTest {

	@Test
	public void insertAllStampsAndStoresThenDeleteAllEmpties() throws Exception {
		HzDao dao = new HzDao(RuntimeEnvironment.getApplication());
		Hz late = ServerApi.toObject(new JSONObject("{id:7,hz:'b'}"), Hz.class);
		Hz early = ServerApi.toObject(new JSONObject("{id:3,hz:'a',created_at:'2026-01-02 03:04:05.06'}"), Hz.class);
		// id 7 is inserted first, yet the cursor below lists id 3 first, so row order does not
		// follow insertion order.
		dao.insertAll(List.of(late, early));

		Cursor cursor = dao.createLoader().loadInBackground();
		assertEquals(2, cursor.getCount());
		cursor.moveToFirst();
		assertEquals(3, cursor.getLong(cursor.getColumnIndex("_id")));
		assertEquals("2026-01-02 03:04:05.06",
				new JSONObject(cursor.getString(cursor.getColumnIndex("json"))).getString("created_at"));
		cursor.moveToNext();
		assertEquals("b", cursor.getString(cursor.getColumnIndex("hz")));
		String stamped = new JSONObject(cursor.getString(cursor.getColumnIndex("json"))).getString("created_at");
		// The missing created_at is filled with a date, a time and fractional seconds; the stamp
		// is passed as the failure message so a mismatch shows its value.
		assertTrue(stamped, stamped.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d+"));

		// deleteAll is static and must report both removed rows.
		assertEquals(2, HzDao.deleteAll());
		assertEquals(0, dao.createLoader().loadInBackground().getCount());
	}
}
