/*
 * Checks the 我的提问 screen with a logged-on user and questions seeded on the server. The open
 * question must appear on the first tab and the closed one on the second, while another user's
 * question appears on neither. It also checks the tab backgrounds and the logon prompt shown when
 * nobody is logged on.
 */
package com.ek.mobileapp.activity;

import static com.ek.mobileapp.ServerSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.ServerSupport;
import com.ek.mobileapp.util.Consts;
import com.ek.mobilepatient.R;

import hospitalserver.HospitalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuestionCenterFlowTest {

	/** 我的提问: the open question on the first tab, the closed one on the second; others' questions on neither. */
	@Test
	public void ongoingAndEndedTabs() throws Exception {
		HospitalServer server = ServerSupport.start();
		long me = ServerSupport.logOn("13800000004", "钱七").getId();
		// Ids 700 and 701 belong to the logged-on user and 702 to user 77; only 701 has endFlag 2,
		// so ongoing shows 700 (问题0) and ended shows 701.
		for (int i = 0; i < 3; i++)
			server.questions.add(new JSONObject().put("id", 700 + i).put("userId", i == 2 ? 77 : me).put("doctorId", 1)
					.put("doctorName", "王建国").put("question", "问题" + i).put("endFlag", i == 1 ? 2 : 0).put("addTime", "2026-12-03"));
		QuestionCenterActivity center = Robolectric.buildActivity(QuestionCenterActivity.class).setup().get();
		// At start the ended tab has the unselected background, and after switching it is the
		// ongoing tab's turn to have it.
		assertEquals(R.drawable.header_tab_bg_no_selector, shadowOf(center.endedCatalog.getBackground()).getCreatedFromResId());
		ListView ongoing = center.ongoingFragment.listView;
		waitUntil(() -> ongoing.getAdapter() != null);
		assertEquals(1, ongoing.getAdapter().getCount());
		assertEquals("问题0", ((TextView) ongoing.getAdapter().getView(0, null, ongoing).findViewById(R.id.user_question)).getText().toString());

		center.endedCatalog.performClick();
		ListView ended = center.endedFragment.listView;
		waitUntil(() -> ended.getAdapter() != null);
		assertEquals(1, ended.getAdapter().getCount());
		// The row map stores the id under Consts.INFO_ID as a boxed int, so it compares equal to
		// 701.
		assertEquals(701, ((Map) ended.getAdapter().getItem(0)).get(Consts.INFO_ID));
		assertEquals(R.drawable.header_tab_bg_no_selector, shadowOf(center.ongoingCatalog.getBackground()).getCreatedFromResId());
	}

	@Test
	public void loggedOutIsAskedToLogOn() {
		ServerSupport.start();
		// With nobody logged on, building the screen toasts the logon prompt straight away.
		Robolectric.buildActivity(QuestionCenterActivity.class).setup();
		assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
	}
}
