/*
 * Fills in the two follow-up forms through their widgets using the check, type, choose and
 * pickDate helpers, then saves. The server's one stored record is compared, via rows, as
 * "type:name=value unit" strings. A server is started before each test and kept in a field, so
 * save can read its flups and the failure test can stop it. The remaining tests check rules
 * between widgets: the no-symptoms box, the adverse-reaction detail field and cancelling the date
 * popup.
 */
package com.ek.mobileapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ek.mobileapp.ServerSupport;
import com.ek.mobilepatient.R;

import hospitalserver.HospitalServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The hypertension and diabetes follow-up forms, filled in and saved to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FlupFormsTest {

	/**
	 * Set in setUp for each test; save reads its flups list and one test stops it.
	 */
	private HospitalServer server;

	@Before
	public void setUp() {
		server = ServerSupport.start();
	}

	@Test
	public void hypertensionFormSavesTheRecordAndCloses() throws Exception {
		HypertensionPatientFlupActivity a = open(HypertensionPatientFlupActivity.class);
		check(a, R.id.flup_sugar_symptom2, R.id.flup_sugar_symptom3, R.id.flup_sugar_symptom4);
		// symptom3 is clicked a second time and ends up unticked, so the record lists only
		// symptom2 and symptom4, as "头痛头晕,眼花耳鸣".
		check(a, R.id.flup_sugar_symptom3); // unticked again: not sent
		// Typed with spaces, but the record holds "120/80mmHg", so the spaces are dropped and the
		// unit is added on save.
		type(a, R.id.flup_sugar_sign_bloodPressure, "120 / 80");
		type(a, R.id.flup_sugar_sign_heart_rate, "72");
		choose(a, R.id.flup_sugar_lifeguide_brackish, "中");
		choose(a, R.id.flup_sugar_response_badResponse, "有");
		// The detail is typed only after 有 is chosen, because the detail field stays disabled
		// until then.
		type(a, R.id.radio_badResponse_yes_content, "皮疹");
		type(a, R.id.flup_sugar_druguse_drugName1, "硝苯地平");
		type(a, R.id.flup_sugar_druguse_dosage1, "2");
		// Both dosage fields are saved under the name 用法用量1 and are told apart only by unit, 次/日
		// and mg/次.
		type(a, R.id.flup_sugar_druguse_dosage2, "10");
		// DatePicker months start at 0, so month 0 is January; the field shows 2027年01月05号 and the
		// record stores 2027-01-05.
		pickDate(a, R.id.flup_sugar_signature_nextSurveyDate, 2027, 0, 5, R.id.date_picker_confirm);
		assertEquals("2027年01月05号", text(a, R.id.flup_sugar_signature_nextSurveyDate));

		JSONObject record = save(a);
		assertEquals("hypertension", record.getString("kind"));
		assertEquals("2027-01-05", record.getString("nextDate"));
		assertEquals(Arrays.asList("症状:症状=头痛头晕,眼花耳鸣", "体征:血压=120/80mmHg", "体征:心率=72",
				"生活方式指导:摄盐情况（咸淡）=中", ":药物不良反应=皮疹", "用药情况:药物名称1=硝苯地平", "用药情况:用法用量1=2次/日",
				"用药情况:用法用量1=10mg/次"), rows(record));
	}

	@Test
	public void diabetesFormSavesTheRecordAndCloses() throws Exception {
		FlupOfSugarPatsActivity a = open(FlupOfSugarPatsActivity.class);
		check(a, R.id.flup_sugar_symptom_drink, R.id.flup_sugar_symptom_urine);
		type(a, R.id.flup_sugar_sign_weight, "65");
		choose(a, R.id.flup_sugar_sign_beat_types, "触及");
		type(a, R.id.flup_sugar_lifeguide_stapleFood, "250");
		type(a, R.id.flup_sugar_accecheck_bloodGlucose, "7.2");
		// Month 11 is December, so the check date is stored as 2026-12-01.
		pickDate(a, R.id.flup_sugar_accecheck_checkDate, 2026, 11, 1, R.id.date_picker_confirm);
		assertEquals("2026年12月01号", text(a, R.id.flup_sugar_accecheck_checkDate));
		choose(a, R.id.flup_sugar_response_glycopenia, "偶尔");
		choose(a, R.id.flup_sugar_response_classify, "控制满意");
		// Answers from the two classify groups are joined with a comma into a single detail,
		// "控制满意,并发症".
		choose(a, R.id.flup_sugar_response_classify2, "并发症");
		type(a, R.id.flup_sugar_druguse_insulinType, "门冬胰岛素");
		// Month 1 is February, which the record stores as nextDate 2027-02-03.
		pickDate(a, R.id.flup_sugar_signature_nextFlupDate, 2027, 1, 3, R.id.date_picker_confirm);

		JSONObject record = save(a);
		assertEquals("diabetes", record.getString("kind"));
		assertEquals("2027-02-03", record.getString("nextDate"));
		assertEquals(Arrays.asList("症状:症状=多饮,多尿", "体征:体重=65kg", "体征:足背动脉搏动=触及", "生活方式指导:主食=250克/天",
				"辅助检查:空腹血糖值=7.2mmol/L", "辅助检查:检查日期=2026-12-01", ":低血糖反应=偶尔", ":此次随访分类=控制满意,并发症",
				"用药情况:胰岛素种类=门冬胰岛素"), rows(record));
	}

	@Test
	public void noSymptomsBoxExcludesTheOthersWhileTicked() {
		HypertensionPatientFlupActivity ht = open(HypertensionPatientFlupActivity.class);
		// Ticking no-symptoms after symptom2 unticks symptom2, disables the other boxes and sets
		// the notes to 无症状. Clicking it again clears the notes and enables the boxes again.
		check(ht, R.id.flup_sugar_symptom2, R.id.flup_sugar_symptom1);
		assertEquals("无症状", ht.symptomNotes);
		assertFalse(ht.symptomBox2.isChecked());
		assertFalse(ht.symptomBox9.isEnabled());
		check(ht, R.id.flup_sugar_symptom1);
		assertEquals("", ht.symptomNotes);
		assertTrue(ht.symptomBox9.isEnabled());

		FlupOfSugarPatsActivity dm = open(FlupOfSugarPatsActivity.class);
		// The diabetes form follows the same rule through its own field names.
		check(dm, R.id.flup_sugar_symptom_eat, R.id.flup_sugar_symptom_normal);
		assertEquals("无症状", dm.symptomText);
		assertFalse(dm.eatSymptomBox.isChecked());
		assertFalse(dm.weightSymptomBox.isEnabled());
	}

	@Test
	public void adverseReactionDetailIsOpenOnlyWhileYesIsChecked() {
		HypertensionPatientFlupActivity a = open(HypertensionPatientFlupActivity.class);
		assertFalse(a.badResponseDetailInput.isEnabled());
		choose(a, R.id.flup_sugar_response_badResponse, "有");
		assertTrue(a.badResponseDetailInput.isEnabled());
		type(a, R.id.radio_badResponse_yes_content, "皮疹");
		// Switching to 无 clears the typed detail, disables the field again and records 无.
		choose(a, R.id.flup_sugar_response_badResponse, "无");
		assertFalse(a.badResponseDetailInput.isEnabled());
		assertEquals("", a.badResponseDetailInput.getText().toString());
		assertEquals("无", a.adverseReaction);
	}

	@Test
	public void cancelKeepsTheShownDate() {
		FlupOfSugarPatsActivity a = open(FlupOfSugarPatsActivity.class);
		String shown = text(a, R.id.flup_sugar_signature_nextFlupDate);
		// The next-follow-up field starts at today's date in yyyy-MM-dd form and is displayed
		// through toChineseDate.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(FlupOfSugarPatsActivity.toChineseDate(a, today), shown);
		// Pressing cancel instead of confirm leaves both the shown text and the stored
		// nextFlupDate unchanged.
		pickDate(a, R.id.flup_sugar_signature_nextFlupDate, 2030, 5, 6, R.id.date_picker_cancel);
		assertEquals(shown, text(a, R.id.flup_sugar_signature_nextFlupDate));
		assertEquals(today, a.nextFlupDate);
	}

	@Test
	public void withoutTheServerTheFailureShowsAndTheFormStays() {
		HypertensionPatientFlupActivity a = open(HypertensionPatientFlupActivity.class);
		type(a, R.id.flup_sugar_sign_heart_rate, "72");
		// The server stops after the form has opened, so only the save request fails.
		server.stop();
		a.findViewById(R.id.flup_pats_sugar_save).performClick();
		// Any toast ends the wait, and then its text must be the network error; the form stays
		// open with its progress view hidden.
		ServerSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网络服务错误，请稍候再试", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertEquals(View.GONE, a.progressView.getVisibility());
	}

	private static <T extends Activity> T open(Class<T> form) {
		// The idNo and name extras must reappear in the saved record, as save asserts.
		Intent intent = new Intent().putExtra("idNo", "110101195001011234").putExtra("name", "张三");
		return Robolectric.buildActivity(form, intent).setup().get();
	}

	/**
	 * Each listed box is clicked once, so a box that is listed again toggles back.
	 */
	private static void check(Activity a, int... boxes) {
		for (int box : boxes)
			((CheckBox) a.findViewById(box)).performClick();
	}

	private static void type(Activity a, int field, String value) {
		((EditText) a.findViewById(field)).setText(value);
	}

	private static String text(Activity a, int view) {
		return ((TextView) a.findViewById(view)).getText().toString();
	}

	private static void choose(Activity a, int group, String label) {
		RadioGroup radios = (RadioGroup) a.findViewById(group);
		// Every child whose label equals the given text is clicked, and each child is cast to
		// RadioButton; if no label matches, nothing is clicked.
		for (int i = 0; i < radios.getChildCount(); i++)
			if (((RadioButton) radios.getChildAt(i)).getText().toString().equals(label))
				radios.getChildAt(i).performClick();
	}

	/** Opens the date popup from the view, turns its picker to the date and presses confirm or cancel. */
	private static void pickDate(Activity a, int view, int year, int month, int day, int button) {
		a.findViewById(view).performClick();
		// The popup is taken as the application's most recently shown PopupWindow, which is the
		// one the click just opened.
		View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
		((DatePicker) popup.findViewById(R.id.date_picker)).updateDate(year, month, day);
		popup.findViewById(button).performClick();
	}

	/** Saves, waits for the form to close after the success toast, and returns the one record the server holds. */
	private JSONObject save(Activity a) throws Exception {
		a.findViewById(R.id.flup_pats_sugar_save).performClick();
		// The form finishes only after a successful save, and only then are the toast and the
		// stored record checked.
		ServerSupport.waitUntil(a::isFinishing);
		assertEquals("随访记录已保存", ShadowToast.getTextOfLatestToast());
		// save expects exactly one stored record, so each test can call it only once.
		assertEquals(1, server.flups.size());
		JSONObject record = server.flups.get(0);
		assertEquals("110101195001011234", record.getString("idNo"));
		assertEquals("张三", record.getString("name"));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), record.getString("flupDate"));
		return record;
	}

	/** Each detail as "type:name=value unit" without the space, e.g. "体征:体重=65kg". */
	private static List<String> rows(JSONObject record) throws Exception {
		JSONArray details = record.getJSONArray("details");
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < details.length(); i++) {
			JSONObject d = details.getJSONObject(i);
			// optString returns an empty string when type or unit is missing, so an untyped detail
			// reads ":低血糖反应=偶尔", while getString requires name and value to be present.
			rows.add(d.optString("type") + ":" + d.getString("name") + "=" + d.getString("value") + d.optString("unit"));
		}
		return rows;
	}
}
