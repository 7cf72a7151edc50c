/*
 * Static helpers for the expert and consult flow tests. next checks the class of the intent an
 * activity just started and builds that activity, and clickRow waits until the wanted row exists
 * before clicking it.
 */
package com.ek.mobileapp.activity;

import static com.ek.mobileapp.ServerSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Test helpers: follow the screen that one opened, click a list's row once it has loaded. */
final class ExpertScreens {

	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void clickRow(ListView list, int row) {
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
		// getView with no convertView builds the row's view for performItemClick, and the row
		// index doubles as the item id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}
}
