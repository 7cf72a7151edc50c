/*
 * Exercises the follow-up (flup) forms against the local HospitalServer. open() gives every screen
 * the same patient identity extras, and small helpers click views, tick radio children by index,
 * type text and pick dates through a field's popup. saveAndWait submits a form, waits for it to
 * finish and checks the single stored record's identity and save date. The tests then read the
 * answers back by detail name. Other tests cover the menu that launches each form, mutually
 * exclusive checkbox sets, the symptom list text, fields that clear and disable, and a save
 * failure with the server stopped.
 */
package com.ek.mobileapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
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
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TumourPsychosisFlupTest {

	private HospitalServer server;

	@Before
	public void setUp() {
		server = ServerSupport.start();
	}

	/**
	 * The menu and every form read idNo and name from the intent; one fixed pair lets the menu
	 * test and saveAndWait check that both are passed on.
	 */
	private static <T extends Activity> T open(Class<T> type) {
		Intent intent = new Intent().putExtra("idNo", "110101199001011234").putExtra("name", "张三");
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Ticks the index-th button of a radio group. */
	private static void radio(Activity a, int groupId, int index) {
		((RadioGroup) a.findViewById(groupId)).getChildAt(index).performClick();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Opens the date popup of a field, picks the date and confirms it. */
	private static void pickDate(Activity a, int fieldId, int y, int m, int d) {
		// Clicking the field opens a PopupWindow; the application's latest popup is taken to be
		// that date popup.
		click(a, fieldId);
		View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
		((DatePicker) popup.findViewById(R.id.date_picker)).updateDate(y, m - 1, d);
		popup.findViewById(R.id.date_picker_confirm).performClick();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The value of the first detail with that name in the record, or null. */
	private static String detail(JSONObject flup, String name) throws Exception {
		JSONArray details = flup.getJSONArray("details");
		// Details are scanned in order and the first match is returned, so a repeated name yields
		// its first value; an absent name yields null, which tests use to assert that no answer
		// was stored.
		for (int i = 0; i < details.length(); i++)
			if (name.equals(details.getJSONObject(i).optString("name")))
				return details.getJSONObject(i).getString("value");
		return null;
	}

	/**
	 * Both forms use the save button id flup_pats_sugar_save, so one helper serves the tumour and
	 * psychosis tests.
	 */
	private JSONObject saveAndWait(Activity a) throws Exception {
		click(a, R.id.flup_pats_sugar_save);
		ServerSupport.waitUntil(() -> a.isFinishing());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// A size of 1 relies on the server started in setUp holding no earlier record.
		assertEquals(1, server.flups.size());
		JSONObject flup = server.flups.get(0);
		assertEquals("110101199001011234", flup.getString("idNo"));
		assertEquals("张三", flup.getString("name"));
		// flupDate must be today's date as yyyy-MM-dd, so the form stamps the save day rather than
		// any date picked on it.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), flup.getString("flupDate"));
		return flup;
	}

	@Test
	public void menuRowsOpenEachFormForThePatient() {
		VisitManageActivity a = open(VisitManageActivity.class);
		assertEquals("随访管理", text(a, R.id.custom_title_label));
		// rows and forms are parallel arrays: the i-th menu row must launch the i-th form class.
		int[] rows = { R.id.visit_dict_psychosis_layout, R.id.visit_dict_hypertension_layout,
				R.id.visit_dict_diabetes_layout, R.id.visit_dict_tumour_layout };
		String[] forms = { "PsychosisPatientFlupActivity", "HypertensionPatientFlupActivity",
				"FlupOfSugarPatsActivity", "FlupOfTheriomaPatsActivity" };
		for (int i = 0; i < rows.length; i++) {
			click(a, rows[i]);
			// getNextStartedActivity removes each intent it returns, so every iteration sees only
			// the one started by its own click.
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals("com.ek.mobileapp.activity." + forms[i], started.getComponent().getClassName());
			assertEquals("110101199001011234", started.getStringExtra("idNo"));
			assertEquals("张三", started.getStringExtra("name"));
		}
		click(a, R.id.custom_title_btn_left);
		assertTrue(a.isFinishing());
	}

	@Test
	public void tumourFormSavesTheRecord() throws Exception {
		FlupOfTheriomaPatsActivity a = open(FlupOfTheriomaPatsActivity.class);
		pickDate(a, R.id.flup_therioma_fitstInterview_firstSympAppearDate, 2024, 3, 5);
		// A picked date is shown as Chinese year, month and day text on the field but stored as
		// yyyy-MM-dd, as the assertions after saving show.
		assertEquals("2024年03月05号", text(a, R.id.flup_therioma_fitstInterview_firstSympAppearDate));
		pickDate(a, R.id.flup_therioma_fitstInterview_firstVisitDate, 2024, 4, 1);
		// Index 1 of the treatment group is expected to store 正在治疗.
		radio(a, R.id.flup_therioma_fitstInterview_treatTypes, 1);
		click(a, R.id.flup_therioma_fitstInterview_surgical);
		click(a, R.id.flup_therioma_fitstInterview_interpose);
		// otherTreat is clicked twice, ticking then unticking it, so 治疗项目 holds only surgery and
		// intervention, joined by a comma in click order.
		click(a, R.id.flup_therioma_fitstInterview_otherTreat);
		click(a, R.id.flup_therioma_fitstInterview_otherTreat);
		type(a, R.id.flup_therioma_treatHosp_surgicalHosp, "一院");
		pickDate(a, R.id.flup_therioma_fitstSurgical_firstSurgDate, 2024, 4, 10);
		radio(a, R.id.flup_therioma_fitstSurgical_firstSurgProperty, 0);
		click(a, R.id.flup_therioma_fitstSurgical_guide_useDrug);
		click(a, R.id.flup_therioma_fitstSurgical_guide_visit);
		((Spinner) a.findViewById(R.id.flup_therioma_firstSurgical_grade)).setSelection(3);
		// Idling the main looper lets the spinner's selection reach the form before saving;
		// position 3 is expected to store 80分.
		shadowOf(a.getMainLooper()).idle();
		pickDate(a, R.id.flup_therioma_revoke_revokeDate, 2024, 6, 1);
		click(a, R.id.flup_therioma_revoke_refusal);
		pickDate(a, R.id.flup_therioma_revoke_deathDate, 2024, 12, 20);
		radio(a, R.id.flup_therioma_revoke_deathReason, 0);
		radio(a, R.id.flup_therioma_revoke_deathAddress, 1);
		pickDate(a, R.id.flup_therioma_revoke_existDate, 2024, 12, 21);

		// After this call the record holds the answers above; each is looked up by its detail
		// name.
		JSONObject flup = saveAndWait(a);
		assertEquals("tumour", flup.getString("kind"));
		assertEquals("2024-03-05", detail(flup, "首次出现症状日期"));
		assertEquals("2024-04-01", detail(flup, "首次就诊日期"));
		assertEquals("正在治疗", detail(flup, "治疗情况"));
		assertEquals("手术,介入治疗", detail(flup, "治疗项目"));
		assertEquals("一院", detail(flup, "手术医院"));
		assertEquals("2024-04-10", detail(flup, "首次手术日期"));
		assertEquals("根治性", detail(flup, "首次手术性质"));
		assertEquals("用药指导,随访指导", detail(flup, "指导内容"));
		assertEquals("80分", detail(flup, "卡氏评分"));
		assertEquals("2024-06-01", detail(flup, "撤销管理日期"));
		assertEquals("拒绝管理", detail(flup, "撤销原因"));
		assertEquals("2024-12-20", detail(flup, "死亡日期"));
		assertEquals("肿瘤", detail(flup, "死亡原因"));
		assertEquals("家中", detail(flup, "死亡地点"));
		assertEquals("2024-12-21", detail(flup, "生存期"));
	}

	@Test
	public void psychosisFormSavesTheRecord() throws Exception {
		PsychosisPatientFlupActivity a = open(PsychosisPatientFlupActivity.class);
		assertEquals("精神病患者随访记录表", text(a, R.id.custom_title_label));
		// Symptoms 1, 3 and 11 are joined into the comma list asserted after saving, in click
		// order.
		click(a, R.id.flup_sugar_symptom1);
		click(a, R.id.flup_sugar_symptom3);
		click(a, R.id.flup_sugar_symptom11);
		click(a, R.id.radio_dangerous2);
		radio(a, R.id.flup_sugar_insight, 1);
		radio(a, R.id.flup_sugar_sleep, 0);
		radio(a, R.id.flup_sugar_diet, 2);
		radio(a, R.id.flup_social_function_housework, 1);
		// The count typed into the self-harm field is stored under 自伤, while no 家庭社会影响 detail is
		// stored at all, as the null check below shows.
		type(a, R.id.flup_effect_autolesion, "1");
		radio(a, R.id.flup_response_aptivity, 0);
		radio(a, R.id.flup_response_laboratory_check, 1);
		// The laboratory detail can be typed only because its group was set to index 1 just
		// before; index 0 would disable and clear it.
		type(a, R.id.radio_laboratory_check_yes_content, "血常规正常");
		radio(a, R.id.flup_response_untoward_effect, 1);
		radio(a, R.id.flup_response_compliance, 0);
		radio(a, R.id.flup_response_visit_classify, 2);
		click(a, R.id.radio_hospitalization3);
		pickDate(a, R.id.flup_in_hospital_outDate, 2024, 1, 9);
		type(a, R.id.flup_sugar_druguse_drugName1, "利培酮");
		type(a, R.id.flup_sugar_druguse_dosage1, "2");
		click(a, R.id.flup_sugar_transclinic2);
		// radio_true is ticked before the reason and organization are typed, so 是否转诊 is stored as
		// 是 and both fields are editable.
		click(a, R.id.radio_true);
		type(a, R.id.flup_sugar_transClinic_reason, "病情加重");
		type(a, R.id.flup_sugar_transClinic_organization, "市精神卫生中心");
		pickDate(a, R.id.flup_sugar_signature_nextSurveyDate, 2025, 2, 3);
		assertEquals("2025年02月03号", text(a, R.id.flup_sugar_signature_nextSurveyDate));

		JSONObject flup = saveAndWait(a);
		assertEquals("psychosis", flup.getString("kind"));
		// nextDate is a top-level field of the record, not one of its details.
		assertEquals("2025-02-03", flup.getString("nextDate"));
		assertEquals("幻觉,猜疑,孤僻懒散", detail(flup, "症状"));
		assertEquals("2级", detail(flup, "危险性"));
		assertEquals("自知力不全", detail(flup, "自知力"));
		assertEquals("较差", detail(flup, "饮食情况"));
		assertEquals("一般", detail(flup, "家务劳动"));
		assertEquals("1", detail(flup, "自伤"));
		assertNull(detail(flup, "家庭社会影响"));
		assertEquals("无关锁", detail(flup, "关锁情况"));
		assertEquals("血常规正常", detail(flup, "实验室检查"));
		assertEquals("有", detail(flup, "药物不良反应"));
		assertEquals("稳定", detail(flup, "本次随访分类"));
		assertEquals("既往住院现未住院", detail(flup, "住院情况"));
		assertEquals("2024-01-09", detail(flup, "末次出院时间"));
		assertEquals("利培酮", detail(flup, "药物名称1"));
		assertEquals("职业训练", detail(flup, "康复措施"));
		assertEquals("是", detail(flup, "是否转诊"));
		assertEquals("病情加重", detail(flup, "原因"));
		assertEquals("市精神卫生中心", detail(flup, "机构及科别"));
	}

	/** Ticking one box disables the others of its set; unticking clears the choice and enables them. */
	private static void assertExclusive(Activity a, int[] ids, int pick, java.util.function.Supplier<String> choice) {
		// The set is checked against the box at index pick, which is ticked first and then
		// unticked.
		CompoundButton picked = (CompoundButton) a.findViewById(ids[pick]);
		picked.performClick();
		assertEquals(picked.getText().toString(), choice.get());
		// While a box is ticked, only it stays enabled and every other box in the set is disabled.
		for (int i = 0; i < ids.length; i++)
			assertEquals(i == pick, a.findViewById(ids[i]).isEnabled());
		// A second click unticks the box, resets the choice to an empty string and re-enables the
		// whole set.
		picked.performClick();
		assertEquals("", choice.get());
		for (int id : ids)
			assertTrue(a.findViewById(id).isEnabled());
	}

	@Test
	public void revokeReasonsAndDangerLevelsAreExclusive() {
		FlupOfTheriomaPatsActivity t = open(FlupOfTheriomaPatsActivity.class);
		int[] reasons = { R.id.flup_therioma_revoke_misdiagnose, R.id.flup_therioma_revoke_refusal,
				R.id.flup_therioma_revoke_hermit, R.id.flup_therioma_revoke_nonlocal, R.id.flup_therioma_revoke_other };
		// Every position is tried in turn; because assertExclusive leaves all boxes enabled and
		// unticked, each round starts from the same state.
		for (int i = 0; i < reasons.length; i++)
			assertExclusive(t, reasons, i, () -> t.cancelReason);
		PsychosisPatientFlupActivity p = open(PsychosisPatientFlupActivity.class);
		int[] levels = { R.id.radio_dangerous0, R.id.radio_dangerous1, R.id.radio_dangerous2, R.id.radio_dangerous3,
				R.id.radio_dangerous4, R.id.radio_dangerous5 };
		for (int i = 0; i < levels.length; i++)
			assertExclusive(p, levels, i, () -> p.dangerousText);
	}

	@Test
	public void symptomBoxesAddAndRemoveTheirLabels() {
		PsychosisPatientFlupActivity a = open(PsychosisPatientFlupActivity.class);
		for (int id : new int[] { R.id.flup_sugar_symptom2, R.id.flup_sugar_symptom3, R.id.flup_sugar_symptom7 })
			click(a, id);
		// symptomText puts a comma before each label and keeps labels in tick order.
		assertEquals(",交流困难,猜疑,伤人毁物", a.symptomText);
		click(a, R.id.flup_sugar_symptom3);
		click(a, R.id.flup_sugar_symptom2);
		// Unticking removes a label wherever it sits: dropping 猜疑 and 交流困难 from the three leaves
		// only ,伤人毁物.
		assertEquals(",伤人毁物", a.symptomText);
		click(a, R.id.flup_sugar_symptom3);
		// Ticking again appends at the end instead of restoring the label's earlier position.
		assertEquals(",伤人毁物,猜疑", a.symptomText);
	}

	@Test
	public void familyImpactNothingLocksAndEmptiesTheCountsUntilUnticked() {
		PsychosisPatientFlupActivity a = open(PsychosisPatientFlupActivity.class);
		int[] counts = { R.id.flup_effect_mild_disturbances, R.id.flup_effect_cause_trouble,
				R.id.flup_effect_cause_accident, R.id.flup_effect_autolesion, R.id.flup_effect_mild_attempted_suicide };
		for (int id : counts)
			type(a, id, "3");
		click(a, R.id.flup_effect_nothing);
		assertEquals("无", a.familyImpactText);
		for (int id : counts) {
			assertFalse(a.findViewById(id).isEnabled());
			assertEquals("", text(a, id));
		}
		click(a, R.id.flup_effect_nothing);
		assertEquals("", a.familyImpactText);
		for (int id : counts)
			assertTrue(a.findViewById(id).isEnabled());
	}

	@Test
	public void detailFieldsOpenOnlyWithTheirYesButton() {
		PsychosisPatientFlupActivity a = open(PsychosisPatientFlupActivity.class);
		int[][] cases = { { R.id.flup_response_laboratory_check, R.id.radio_laboratory_check_yes_content },
				{ R.id.flup_response_untoward_effect, R.id.radio_untoward_effect_yes_content },
				{ R.id.flup_sugar_transClinic_whether, R.id.flup_sugar_transClinic_reason },
				{ R.id.flup_sugar_transClinic_whether, R.id.flup_sugar_transClinic_organization } };
		for (int[] c : cases) {
			// Index 1 of each group enables its detail field; index 0 disables it and clears the
			// text typed before.
			radio(a, c[0], 1);
			assertTrue(a.findViewById(c[1]).isEnabled());
			type(a, c[1], "x");
			radio(a, c[0], 0);
			assertFalse(a.findViewById(c[1]).isEnabled());
			assertEquals("", text(a, c[1]));
		}
	}

	@Test
	public void withoutTheServerTheFailureShowsAndTheFormStaysOpen() {
		PsychosisPatientFlupActivity a = open(PsychosisPatientFlupActivity.class);
		// The server is stopped after the form is built, so only the save request fails.
		server.stop();
		click(a, R.id.flup_sugar_symptom1);
		click(a, R.id.flup_pats_sugar_save);
		// The title progress indicator is visible while the request is in flight and hidden again
		// after the failure toast.
		assertEquals(View.VISIBLE, a.titleProgress.getVisibility());
		ServerSupport.waitUntil(() -> "网络服务错误，请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, a.titleProgress.getVisibility());
		assertFalse(a.isFinishing());
	}
}
