/*
 * Checks single rules of the expert and question screens by building each activity straight from
 * an explicit intent, instead of walking there from the home screen. The department screen's page
 * arrows are read through arrows. Reply and close controls are checked across isOwner and endFlag
 * cases. With the server stopped, every expert screen should toast and hide its progress
 * indicator. The booking button is checked both without an employee number and while logged on
 * with no registrant.
 */
package com.ek.mobileapp.activity;

import static com.ek.mobileapp.ServerSupport.waitUntil;
import static com.ek.mobileapp.activity.ExpertScreens.clickRow;
import static com.ek.mobileapp.activity.ExpertScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ek.mobileapp.ServerSupport;
import com.ek.mobilepatient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExpertRulesTest {

	private static Intent intent(Class<?> type, String key, String value) {
		// The component is set by package and class name, so the activity does not have to be
		// resolved from a manifest. The intent comes back so callers can chain further putExtra
		// calls.
		return new Intent().setClassName("com.ek.mobilepatient", type.getName()).putExtra(key, value);
	}

	private static String arrows(ExpertDeptActivity a) {
		// The header text gets " ◄" and " ►" appended for each visible arrow, so one string covers
		// both the page title and the arrow state; the first of three pages gives "心血管内科 科室简介 ►".
		return a.deptText.getText() + (a.leftButton.getVisibility() == View.VISIBLE ? " ◄" : "")
				+ (a.rightButton.getVisibility() == View.VISIBLE ? " ►" : "");
	}

	/** The arrows show only where there is a page to go to; one page shows none. */
	@Test
	public void deptArrowsHideAtTheEnds() {
		// Only the running server is needed here, so the returned HospitalServer is not kept.
		ServerSupport.start();
		ExpertDeptActivity one = Robolectric.buildActivity(ExpertDeptActivity.class,
				intent(ExpertDeptActivity.class, "deptCode", "D0102")).setup().get();
		ExpertDeptActivity three = Robolectric.buildActivity(ExpertDeptActivity.class,
				intent(ExpertDeptActivity.class, "deptCode", "D0101")).setup().get();
		// Both screens load at the same time, so the wait holds until both adapters exist.
		waitUntil(() -> one.pagerAdapter != null && three.pagerAdapter != null);
		// D0102 has a single page, so neither arrow shows.
		assertEquals("内分泌科 科室简介", arrows(one));
		assertEquals("心血管内科 科室简介 ►", arrows(three));
		three.rightButton.performClick();
		assertEquals("心血管内科 特色诊疗 ◄ ►", arrows(three));
		three.rightButton.performClick();
		assertEquals("心血管内科 专家团队 ◄", arrows(three));
		// Two left clicks go from page three back to page one, where only the right arrow shows
		// again.
		three.leftButton.performClick();
		three.leftButton.performClick();
		assertEquals("心血管内科 科室简介 ►", arrows(three));
	}

	/** Only the owner of a question that is not closed gets the reply box, and only the owner of an open one the close button. */
	@Test
	public void replyBoxAndCloseButtonGating() {
		// Each case holds isOwner, endFlag and the expected visibility of the reply box then the
		// close button; owner "Y" with endFlag 2 gives "GONE GONE".
		String[][] cases = { { "Y", "0", "VISIBLE VISIBLE" }, { "N", "0", "GONE GONE" }, { "Y", "2", "GONE GONE" } };
		for (String[] c : cases) {
			QuestionMessageActivity a = Robolectric.buildActivity(QuestionMessageActivity.class,
					intent(QuestionMessageActivity.class, "isOwner", c[0]).putExtra("endFlag", Integer.parseInt(c[1])))
					.setup().get();
			String seen = (a.findViewById(R.id.et_sendmessage).getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE") + " "
					+ (a.findViewById(R.id.custom_title_img_btn).getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE");
			// The message is isOwner followed by endFlag, e.g. "Y2", so a failure names its case.
			assertEquals(c[0] + c[1], c[2], seen);
		}
	}

	/** Server down: each expert screen's handler takes its type 0 path, a toast, and hides its progress. */
	@Test
	@SuppressWarnings("unchecked")
	public void loadFailuresShowTheirMessage() {
		// Starting then stopping the server leaves its port refusing connections, so every load
		// below fails.
		ServerSupport.start().stop();
		ExpertMainActivity main = Robolectric.buildActivity(ExpertMainActivity.class).setup().get();
		// ExpertMainActivity is checked through its progressDialog, separately from the loop,
		// which checks title_progress on the other screens.
		waitUntil(() -> !main.progressDialog.isShowing());
		Class<?>[] screens = { ExpertDeptListActivity.class, ExpertDeptActivity.class, ExpertListActivity.class,
				ExpertOnLineActivity.class };
		for (Class<?> type : screens) {
			// Resetting makes sure the awaited toast came from this screen and not from the
			// previous one.
			ShadowToast.reset();
			// Every screen gets the same deptCode extra; the cast is unchecked because the array
			// holds Class<?>.
			Activity a = Robolectric.buildActivity((Class<Activity>) type, intent(type, "deptCode", "D0101")).setup().get();
			waitUntil(() -> "网络服务错误，请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(type.getName(), View.GONE, a.findViewById(R.id.title_progress).getVisibility());
		}
	}

	/** 预约: no employee number gets its toast; logged in opens the booking screen for the expert at once. */
	@Test
	public void bookingButtonBranches() throws Exception {
		ServerSupport.start();
		ExpertListActivity list = Robolectric.buildActivity(ExpertListActivity.class,
				intent(ExpertListActivity.class, "deptCode", "D0101")).setup().get();
		// Row 2 is an expert with no employee number, which gives the empty-number toast and
		// starts no activity.
		clickRow((ListView) list.findViewById(R.id.expert_list), 2);
		ExpertActivity noEmpNo = next(list, ExpertActivity.class);
		noEmpNo.findViewById(R.id.expert_booking).performClick();
		assertEquals("该专家的工号为空，无法进行预约挂号操作！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(noEmpNo).getNextStartedActivity());

		// Logging on before opening row 0 makes 预约 go straight to ClinicDoctorActivity without
		// passing through logon.
		ServerSupport.logOn("13800000005", "孙八");
		clickRow((ListView) list.findViewById(R.id.expert_list), 0);
		ExpertActivity expert = next(list, ExpertActivity.class);
		expert.findViewById(R.id.expert_booking).performClick();
		ClinicDoctorActivity booking = next(expert, ClinicDoctorActivity.class);
		assertEquals("E1001", booking.empNo);
		waitUntil(() -> booking.registrants != null);
		// The logged-on user has no registrants, so the booking screen shows this toast once it
		// has loaded them.
		assertEquals("请先添加就诊人", ShadowToast.getTextOfLatestToast());
		booking.scheduleList.setItemChecked(0, true);
		// Submitting with a slot checked but no registrant leaves the screen open.
		booking.findViewById(R.id.clinic_submit).performClick();
		assertFalse(booking.isFinishing());
	}
}
