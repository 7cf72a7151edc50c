/*
 * Robolectric tests that walk the personal centre's screens against a local HospitalServer seeded
 * from a data file. setUp starts a fresh server and logs on a new account, so records a test adds
 * to the server's lists are seen only by that test. Loaders post their results to the main looper,
 * so checks on loaded content go through waitUntil, which idles the looper until a condition
 * holds. row builds a list row through the adapter, and records chains a centre row, the
 * registrant picker and its first entry.
 */
package com.ek.mobileapp.activity;

import static com.ek.mobileapp.ServerSupport.waitUntil;
import static com.ek.mobileapp.activity.ExpertScreens.clickRow;
import static com.ek.mobileapp.activity.ExpertScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.PatientLogonActivity;
import com.ek.mobileapp.ServerSupport;
import com.ek.mobileapp.adapter.ReportExamAdapter;
import com.ek.mobileapp.model.MedicalReportDetailJY;
import com.ek.mobileapp.model.UserDTO;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobilepatient.R;

import hospitalserver.HospitalServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The personal centre's jobs, each from the centre's row through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CenterFlowTest {

	/**
	 * Used both as a seeded registrant's idNo and as the extra expected when that registrant's row
	 * is opened.
	 */
	private static final String ID_NO = "110101198001011234";

	private HospitalServer server;
	private UserDTO user;
	/**
	 * Kept so a test can pause and resume the centre to make it load again.
	 */
	private ActivityController<MyCenterActivity> centreController;
	private MyCenterActivity centre;

	@Before
	public void setUp() throws Exception {
		// start stops any server left by an earlier test and points ServerApi at the new one.
		server = ServerSupport.start();
		// The application object is shared across tests, so any user left from an earlier test is
		// cleared before the new account logs on with password 123456.
		MainApplication.getInstance().logout();
		user = ServerSupport.logOn("13800000001", "张明");
	}

	private void openCentre() {
		centreController = Robolectric.buildActivity(MyCenterActivity.class).setup();
		centre = centreController.get();
		// A non-null adapter on nameList is taken as the sign that the centre's first load has
		// arrived.
		waitUntil(() -> centre.nameList.getAdapter() != null);
	}

	/**
	 * Writes straight into the server's list, so it must run before openCentre for the first load
	 * to include the new registrant.
	 */
	private void addRegistrant(String name, String idNo) throws Exception {
		server.registrants.add(new JSONObject().put("id", server.nextId()).put("userId", user.getId())
				.put("name", name).put("idNo", idNo));
	}

	private static View row(ListView list, int position) {
		waitUntil(() -> list.getAdapter() != null);
		// getView with no recycled view inflates a fresh row, so its fields can be read without
		// laying out the ListView.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Centre row → registrant picker → first registrant's list screen. */
	private <T extends Activity> T records(int rowId, Class<T> type) {
		centre.findViewById(rowId).performClick();
		MyRegistrantsActivity picker = next(centre, MyRegistrantsActivity.class);
		// Position 0 is the first registrant, which in these tests is the single one added with
		// addRegistrant.
		clickRow((ListView) picker.findViewById(R.id.my_clinic_list), 0);
		return next(picker, type);
	}

	@Test
	public void homeRowOpensCentreAfterLogon() {
		MainApplication.getInstance().logout();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// While logged out, m01 starts the logon screen with directActivity naming the centre, so
		// logon can carry on there.
		main.findViewById(R.id.m01).performClick();
		Intent logon = shadowOf(main).getNextStartedActivity();
		assertEquals(PatientLogonActivity.class.getName(), logon.getComponent().getClassName());
		assertEquals(MyCenterActivity.class.getName(), logon.getStringExtra("directActivity"));

		MainApplication.getInstance().setUser(user);
		// Once a user is set, the same click goes straight to the centre.
		main.findViewById(R.id.m01).performClick();
		assertEquals(MyCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void addedRegistrantAppearsOnReturnWithNoteWhenItHasNoNumbers() throws Exception {
		addRegistrant("张三", ID_NO);
		openCentre();
		assertEquals("张明", ((TextView) centre.findViewById(R.id.center_name)).getText().toString());
		assertEquals(1, centre.nameList.getAdapter().getCount());
		// The seeded registrant has an ID number, so its note stays hidden; the one added below
		// has only a name and shows the note.
		assertEquals(View.GONE, row(centre.nameList, 0).findViewById(R.id.registrants_list_note).getVisibility());

		centre.findViewById(R.id.center_add_person).performClick();
		AddRegistrantActivity add = next(centre, AddRegistrantActivity.class);
		// Saving with an empty name gives the prompt toast and keeps the screen open.
		add.findViewById(R.id.add_registrant_save).performClick();
		assertEquals("请输入就诊人姓名", ShadowToast.getTextOfLatestToast());
		add.nameEdit.setText("李四");
		add.findViewById(R.id.add_registrant_save).performClick();
		// A successful save finishes the add screen once the server has replied.
		waitUntil(add::isFinishing);

		// Pausing and resuming the centre makes it load again, which brings in the new registrant
		// as row 1.
		centreController.pause().resume();
		waitUntil(() -> centre.nameList.getAdapter().getCount() == 2);
		View added = row(centre.nameList, 1);
		assertEquals("李四", text(added, R.id.registrants_list_name));
		assertEquals(View.VISIBLE, added.findViewById(R.id.registrants_list_note).getVisibility());
	}

	@Test
	public void registrantRowOpensFollowUpForThatPatient() throws Exception {
		addRegistrant("张三", ID_NO);
		openCentre();
		clickRow(centre.nameList, 0);
		Intent intent = shadowOf(centre).getNextStartedActivity();
		// The follow-up screen is named by class-name string, and the patient is passed as idNo
		// and name extras.
		assertEquals("com.ek.mobileapp.activity.VisitManageActivity", intent.getComponent().getClassName());
		assertEquals(ID_NO, intent.getStringExtra("idNo"));
		assertEquals("张三", intent.getStringExtra("name"));
	}

	@Test
	public void passwordChangesOnlyWithTheOldOneAndLogonTakesTheNew() {
		openCentre();
		centre.findViewById(R.id.center_change_pwd_view).performClick();
		ChangePwdActivity change = next(centre, ChangePwdActivity.class);
		// A wrong old password gets the server's error toast and leaves the screen open; the real
		// one is 123456, set by logOn.
		change.oldEdit.setText("wrong");
		change.newEdit.setText("654321");
		change.confirmEdit.setText("654321");
		change.findViewById(R.id.change_pwd_save).performClick();
		waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(change.isFinishing());
		change.oldEdit.setText("123456");
		change.findViewById(R.id.change_pwd_save).performClick();
		waitUntil(change::isFinishing);

		// Logging on again with the new password through the logon screen shows that the server
		// stored the change.
		MainApplication.getInstance().logout();
		PatientLogonActivity logon = Robolectric.buildActivity(PatientLogonActivity.class).setup().get();
		((EditText) logon.findViewById(R.id.logon_phone)).setText("13800000001");
		((EditText) logon.findViewById(R.id.logon_password)).setText("654321");
		logon.findViewById(R.id.logon_submit).performClick();
		waitUntil(() -> MainApplication.getInstance().isLogon());
	}

	@Test
	public void bookingsListTheUsersOwnAndARowShowsIt() throws Exception {
		// Booking 7 belongs to the user, and booking 8 has another userId and must be filtered
		// out, leaving one row.
		server.bookings.add(new JSONObject().put("id", 7).put("userId", user.getId()).put("doctorName", "王建国")
				.put("deptName", "心血管内科").put("date", "2026-12-21").put("time", "上午").put("fee", "30")
				.put("registrantName", "张三"));
		server.bookings.add(new JSONObject().put("id", 8).put("userId", user.getId() + 100).put("doctorName", "李秀英"));
		openCentre();
		centre.findViewById(R.id.center_book_view).performClick();
		MyClinicActivity clinic = next(centre, MyClinicActivity.class);
		// The row title joins doctor and department with two spaces.
		assertEquals("王建国  心血管内科", text(row(clinic.clinicList, 0), R.id.cell_title));
		assertEquals(1, clinic.clinicList.getAdapter().getCount());
		clickRow(clinic.clinicList, 0);
		// Clicking a row opens an alert whose message holds the date with its time slot and the
		// registrant's name.
		String detail = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(detail, detail.contains("2026-12-21 上午") && detail.contains("张三"));
	}

	@Test
	public void checkRecordsLeadToTheReportAndItsHelp() throws Exception {
		addRegistrant("张三", ID_NO);
		openCentre();
		// The jc row opens MyCheckTests with the apply link shown; the jy row in the next test
		// opens the same class with it hidden.
		MyCheckTests checks = records(R.id.center_jc_view, MyCheckTests.class);
		assertEquals("胸部CT平扫", text(row(checks.listView, 0), R.id.cell_title));
		assertEquals(View.VISIBLE, checks.findViewById(R.id.apply_check_link).getVisibility());

		checks.findViewById(R.id.apply_check_link).performClick();
		MedApplyCheck applies = next(checks, MedApplyCheck.class);
		ListView applyList = (ListView) applies.findViewById(R.id.navigate_hosp_list);
		// Row 1 of the apply list carries check number C0002, passed on as the checkNo extra.
		clickRow(applyList, 1);
		assertEquals("C0002", shadowOf(applies).getNextStartedActivity().getStringExtra("checkNo"));

		clickRow(checks.listView, 0);
		MedReportCheck report = next(checks, MedReportCheck.class);
		View card = row(report.reportList, 0);
		assertEquals("CT", report.classLabel.getText().toString());
		assertEquals("王建国", text(card, R.id.item_report_check_applicant));
		assertEquals("定期复查。", text(card, R.id.item_report_check_suggestion));

		// The help picture is fetched in the background, so the test waits until the bitmap that
		// arrives is 160 pixels wide.
		checks.findViewById(R.id.report_help).performClick();
		ReportQueryHelp help = next(checks, ReportQueryHelp.class);
		assertEquals("检查报告查询帮助", ((TextView) help.findViewById(R.id.custom_title_label)).getText().toString());
		ImageView picture = (ImageView) help.findViewById(R.id.report_query_help_img);
		waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) picture.getDrawable()).getBitmap() != null
				&& ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 160);
	}

	@Test
	public void labRecordsLeadToTheReportWithHighAndLowMarks() throws Exception {
		addRegistrant("张三", ID_NO);
		openCentre();
		MyCheckTests tests = records(R.id.center_jy_view, MyCheckTests.class);
		assertEquals(View.GONE, tests.findViewById(R.id.apply_check_link).getVisibility());
		tests.findViewById(R.id.report_help).performClick();
		// For lab records the help screen is opened with type "0".
		assertEquals("0", shadowOf(tests).getNextStartedActivity().getStringExtra("type"));
		clickRow(tests.listView, 0);
		MedReportExam exam = next(tests, MedReportExam.class);
		waitUntil(() -> exam.contentLayout.getChildCount() > 0);
		LinearLayout content = exam.contentLayout;
		// Each group gives a header, one child per item and one more trailing child, so one group
		// of three items makes 1 + 3 + 1 = 5.
		assertEquals(5, content.getChildCount());
		assertEquals("血常规[全血]", ((TextView) content.getChildAt(0)).getText().toString());

		// Child 1 is above range and shows in red with its range struck through. Child 2 is
		// normal, with no strike and no status icon. Child 3 is low, uses the lower colour and has
		// an icon.
		View high = content.getChildAt(1);
		TextView highRange = (TextView) high.findViewById(R.id.item_report_exam_normalValue);
		assertEquals("白细胞计数 (WBC)", text(high, R.id.item_report_exam_reportItem));
		assertEquals(exam.getColor(R.color.red), ((TextView) high.findViewById(R.id.item_report_exam_result)).getCurrentTextColor());
		assertTrue((highRange.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		TextView normalRange = (TextView) content.getChildAt(2).findViewById(R.id.item_report_exam_normalValue);
		assertEquals(0, normalRange.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
		assertNull(((ImageView) content.getChildAt(2).findViewById(R.id.item_report_exam_status)).getDrawable());
		View low = content.getChildAt(3);
		assertEquals(exam.getColor(R.color.report_exam_lower_text),
				((TextView) low.findViewById(R.id.item_report_exam_result)).getCurrentTextColor());
		assertNotNull(((ImageView) low.findViewById(R.id.item_report_exam_status)).getDrawable());

		// Fed the same items, ReportExamAdapter must give one row per item with the same marks as
		// the inline layout.
		ReportExamAdapter adapter = new ReportExamAdapter(exam);
		adapter.setItems(exam.examItems);
		ListView list = new ListView(exam);
		list.setAdapter(adapter);
		assertEquals(exam.examItems.size(), list.getCount());
		View row = adapter.getView(0, null, list);
		assertEquals("白细胞计数 (WBC)", text(row, R.id.item_report_exam_reportItem));
		assertTrue((((TextView) row.findViewById(R.id.item_report_exam_normalValue)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
	}

	@Test
	public void labItemsAreGroupedByItemNameInOrderOfFirstAppearance() throws Exception {
		String[][] lines = { { "血常规", "WBC" }, { "肝功能", "ALT" }, { "血常规", "RBC" } };
		JSONArray array = new JSONArray();
		for (String[] line : lines)
			array.put(new JSONObject().put("itemName", line[0]).put("specimen", "血").put("reportItemName", line[1])
					.put("reportItemCode", line[1]));
		// The items are placed in DataCache and showExamItems is called directly, so no server
		// request is involved.
		DataCache.getInstance().setExamDetailList(ServerApi.toList(array, MedicalReportDetailJY.class));
		MedReportExam exam = Robolectric.buildActivity(MedReportExam.class).create().get();
		MedReportExam.showExamItems(exam);
		LinearLayout content = exam.contentLayout;
		// 血常规 with WBC and RBC gives 1 + 2 + 1 = 4 children and 肝功能 with ALT gives 1 + 1 + 1 = 3,
		// total 7. RBC joins its group at index 2 though it came third, and the 肝功能 header moves
		// to index 4.
		assertEquals(7, content.getChildCount());
		assertEquals("血常规[血]", ((TextView) content.getChildAt(0)).getText().toString());
		// Row text is reportItemName followed by reportItemCode in parentheses; here both are RBC.
		assertEquals("RBC (RBC)", text(content.getChildAt(2), R.id.item_report_exam_reportItem));
		assertEquals("肝功能[血]", ((TextView) content.getChildAt(4)).getText().toString());
	}

	@Test
	public void visitsAndFeesOfTheChosenRegistrant() throws Exception {
		addRegistrant("张三", ID_NO);
		openCentre();
		MyRecordsActivity visits = records(R.id.center_visit_view, MyRecordsActivity.class);
		View first = row(visits.listView, 0);
		// The registrant has two visits on the server, and each row prefixes its values with the
		// 就诊时间 and 诊断 labels.
		assertEquals(2, visits.listView.getAdapter().getCount());
		assertEquals("就诊时间:2026-11-02", text(first, R.id.my_visit_info_list_visitTime));
		assertEquals("诊断:原发性高血压", text(first, R.id.my_visit_info_list_diag));

		// The sf row opens MyRecordsActivity again, now titled with the registrant's name and
		// listing three fee rows.
		MyRecordsActivity fees = records(R.id.center_sf_view, MyRecordsActivity.class);
		assertEquals("费用查询 - 张三", ((TextView) fees.findViewById(R.id.custom_title_label)).getText().toString());
		// A fee row joins date, item and amount with two spaces and adds 元 after the amount.
		assertEquals("2026-11-02  胸部CT平扫  260.00元", text(row(fees.listView, 0), R.id.item_list_my_checkTest_itemName));
		assertEquals(3, fees.listView.getAdapter().getCount());
	}

	@Test
	public void pickedFeedbackIsSentAndStored() throws Exception {
		openCentre();
		centre.findViewById(R.id.center_survey_view).performClick();
		MyRecordsActivity survey = next(centre, MyRecordsActivity.class);
		// Row 1 is the second option; picking it finishes the screen once the server has stored
		// it.
		clickRow(survey.listView, 1);
		waitUntil(survey::isFinishing);
		// The server keeps feedback in the account's feedback array, found by the account's phone
		// number.
		JSONArray feedback = server.accounts.get("13800000001").getJSONArray("feedback");
		assertEquals("候诊时间太长", feedback.getJSONObject(0).getString("name"));
	}

	@Test
	public void questionRowOpensMyQuestions() {
		openCentre();
		centre.findViewById(R.id.center_question_view).performClick();
		assertEquals("com.ek.mobileapp.activity.QuestionCenterActivity",
				shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoutClearsTheUserAndTheHomeLabelAndClosesTheCentre() {
		// MainActivity is built first so that its logon label can be checked after logout.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		openCentre();
		centre.findViewById(R.id.logout).performClick();
		// Idling runs whatever logout posted to the main thread before the checks.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(MainApplication.getInstance().isLogon());
		assertEquals("未登录", ((TextView) main.findViewById(R.id.main_logonUser)).getText().toString());
		assertTrue(centre.isFinishing());
	}

	@Test
	public void loaderFailuresShowTheServersMessageAndHideProgress() {
		// C9999 has no report on the server, so the server answers with a message that must reach
		// the toast.
		Intent intent = new Intent().putExtra("checkNo", "C9999");
		MedReportCheck report = Robolectric.buildActivity(MedReportCheck.class, intent).setup().get();
		waitUntil(() -> "报告尚未出来".equals(ShadowToast.getTextOfLatestToast()));
		// The progress view must be hidden after a failure as well as after a success.
		assertEquals(View.GONE, report.progressView.getVisibility());

		// With an unreachable base URL the centre's request fails without a server reply, so the
		// app's own network error text is expected.
		ServerApi.setBaseUrl("http://127.0.0.1:1/");
		centre = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		waitUntil(() -> "网络服务错误，请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, centre.progressView.getVisibility());
	}
}
