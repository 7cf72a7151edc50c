/*
 * Drives the expert booking path end to end in Robolectric against the HospitalServer that
 * ServerSupport.start returns. Each screen is built by ExpertScreens.next from the intent the
 * previous screen started, and list rows are clicked with clickRow once their adapter has loaded.
 * The account and registrant are seeded before the home screen is built. The logon screen sits
 * between the expert screen and the booking screen. The check reads back the single booking row
 * the server stored.
 */
package com.ek.mobileapp.activity;

import static com.ek.mobileapp.ServerSupport.waitUntil;
import static com.ek.mobileapp.activity.ExpertScreens.clickRow;
import static com.ek.mobileapp.activity.ExpertScreens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.PatientLogonActivity;
import com.ek.mobileapp.ServerSupport;
import com.ek.mobilepatient.R;

import hospitalserver.HospitalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ExpertBookingFlowTest {

	/** 专家预约 logged out: hospital, department, its pages, experts, expert, logon, then the booking is stored. */
	@Test
	public void browseLogOnAndBook() throws Exception {
		HospitalServer server = ServerSupport.start();
		// The phone and password must match what is typed on the logon screen below, and id 900 is
		// the userId the stored booking must carry.
		server.accounts.put("13800000001", new JSONObject().put("id", 900).put("name", "张三").put("phone", "13800000001")
				.put("password", "secret"));
		// The registrant belongs to user 900, so after logon the booking screen has someone to
		// book for, and its name comes back as registrantName.
		server.registrants.add(new JSONObject().put("id", 901).put("userId", 900).put("name", "张三")
				.put("idNo", "110101198001011234").put("ybNo", ""));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.m04).performClick();
		ExpertMainActivity hospitals = next(main, ExpertMainActivity.class);
		clickRow((ListView) hospitals.findViewById(R.id.expert_list), 0);
		ExpertDeptListActivity depts = next(hospitals, ExpertDeptListActivity.class);
		clickRow((ListView) depts.findViewById(R.id.expert_list), 0);
		ExpertDeptActivity dept = next(depts, ExpertDeptActivity.class);
		// The department pages load asynchronously and pagerAdapter is set only once the server
		// answers, so the header text and page count can be read only after this wait.
		waitUntil(() -> dept.pagerAdapter != null);
		assertEquals("心血管内科 科室简介", dept.deptText.getText().toString());
		assertEquals(3, dept.pagerAdapter.getCount());
		// Clicking the page image starts the zoom screen with the picture's file name as the
		// img_url extra; that intent is only inspected here and no activity is built from it.
		dept.pager.findViewById(R.id.dept_page_img).performClick();
		assertEquals("dept_d0101_1.jpg", shadowOf(dept).getNextStartedActivity().getStringExtra("img_url"));
		dept.findViewById(R.id.expert_dept_experts).performClick();
		ExpertListActivity experts = next(dept, ExpertListActivity.class);
		clickRow((ListView) experts.findViewById(R.id.expert_list), 0);
		ExpertActivity expert = next(experts, ExpertActivity.class);
		TextView schedule = (TextView) expert.findViewById(R.id.expert_schedule);
		// The schedule text fills in after a server call, so the wait is for the afternoon slot
		// that the booking below ends up with.
		waitUntil(() -> schedule.getText().toString().contains("2026-12-23 下午"));
		assertEquals("王建国", ((TextView) expert.findViewById(R.id.expert_name)).getText().toString());

		expert.findViewById(R.id.expert_booking).performClick();
		// Logged out, 预约 opens logon first, and it is the logon screen that later starts
		// ClinicDoctorActivity, which is why next is called on logon afterwards.
		PatientLogonActivity logon = next(expert, PatientLogonActivity.class);
		((EditText) logon.findViewById(R.id.logon_phone)).setText("13800000001");
		((EditText) logon.findViewById(R.id.logon_password)).setText("secret");
		logon.findViewById(R.id.logon_submit).performClick();
		// Logon finishes only after the server accepts the credentials, and only then has it
		// queued the booking screen's intent.
		waitUntil(logon::isFinishing);
		ClinicDoctorActivity booking = next(logon, ClinicDoctorActivity.class);
		waitUntil(() -> booking.scheduleList.getAdapter() != null);
		// Row 1 is checked, and the stored booking's date and time, 2026-12-23 下午, show which slot
		// that row is.
		booking.scheduleList.setItemChecked(1, true);
		booking.findViewById(R.id.clinic_submit).performClick();
		// The booking screen finishes once the server has stored the booking, so bookings.get(0)
		// is read only after this.
		waitUntil(booking::isFinishing);

		JSONObject row = server.bookings.get(0);
		// The keys go into a TreeSet so the comparison ignores JSONObject key order and reports
		// any missing or extra field.
		TreeSet<String> keys = new TreeSet<String>();
		row.keys().forEachRemaining(keys::add);
		assertEquals(new TreeSet<String>(Arrays.asList("id", "userId", "empNo", "doctorName", "deptName", "date", "time",
				"fee", "registrantName", "idNo", "bookTime")), keys);
		// The five values are joined into one string so a single failure message shows all of them
		// at once.
		assertEquals("E1001 2026-12-23 下午 张三 900", row.get("empNo") + " " + row.get("date") + " " + row.get("time")
				+ " " + row.get("registrantName") + " " + row.get("userId"));
	}
}
