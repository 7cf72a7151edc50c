/*
 * Builds a diabetes follow-up form screen and turns what is entered into a flat list of FlupDetail
 * rows. onCreate stacks eight sections: symptoms, signs, lifestyle guidance, auxiliary checks, a
 * response block, drug use, referral, and a closing block with the next follow-up date. It
 * attaches a listener object to each symptom checkbox, radio group, date view, the back button and
 * the save button. The static add...Details methods read typed values straight from the EditText
 * fields and choice values from String fields such as symptomText, which start empty, and each
 * appends its section's rows to details. startSaveTask shows progress and hands the activity and
 * uiHandler to a SugarFlupSaveTask run on a new thread.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beardedhen.bbutton.BootstrapButton;
import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.FlupDetail;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobileapp.widget.DatePopup;
import com.ek.mobilepatient.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlupOfSugarPatsActivity extends FragmentActivity{
	/**
	 * Patient identifier read from the "idNo" intent extra in onCreate.
	 */
	String idNo;
	/**
	 * Patient name read from the "name" intent extra, in the same way as idNo.
	 */
	String patientName;
	
	private TextView titleLabel;
	private Button leftTitleButton;
	/**
	 * Progress indicator in the custom title bar; startSaveTask passes it to
	 * PatientApplication.showProgress before the worker thread starts.
	 */
	View progressView;
	
	/**
	 * Outer container that onCreate empties and then fills with one wrapper item per form section,
	 * in display order.
	 */
	private LinearLayout contentLayout;
	private BootstrapButton saveButton;
	
	/**
	 * Symptom checkboxes, each given its own listener object in onCreate; addSymptomDetails reads
	 * the combined symptom choice from symptomText, not from these boxes.
	 */
	private CheckBox normalSymptomBox;
	CheckBox drinkSymptomBox;
	CheckBox eatSymptomBox;
	CheckBox urineSymptomBox;
	CheckBox blindSymptomBox;
	CheckBox infectedSymptomBox;
	CheckBox numbSymptomBox;
	CheckBox edemaSymptomBox;
	CheckBox weightSymptomBox;
	/**
	 * Free-text symptom entry, saved as a separate 其他症状 (other symptoms) row once whitespace is
	 * stripped.
	 */
	EditText symptomOtherEdit;
	
	LinearLayout signLayout;
	EditText bloodPressureEdit;
	EditText signWeightEdit;
	EditText consIndexEdit;
	EditText signOtherEdit;
	/**
	 * Foot pulse choice; addSignDetails reads this choice from signText rather than from the group
	 * itself.
	 */
	private RadioGroup beatTypeGroup;
	
	private RadioGroup adjustTypeGroup;
	private RadioGroup actionTypeGroup;
	EditText smokeEdit;
	EditText alcoholEdit;
	EditText sportWeekEdit;
	EditText sportMinEdit;
	EditText stapleFoodEdit;
	LinearLayout lifeguideLayout;
	
	EditText bloodGlucoseEdit;
	EditText hemoglobinEdit;
	EditText checkOtherEdit;
	/**
	 * checkDate is set to today in onCreate, but the 检查日期 row saved by addAccessoryCheckDetails
	 * comes from checkDateText instead.
	 */
	TextView checkDateView;
	String checkDate;
	
	/**
	 * The next follow-up date starts as today; its view shows the 年月号 form produced by
	 * toChineseDate.
	 */
	TextView nextFlupDateView;
	String nextFlupDate;
	
	private RadioGroup dependenceGroup;
	private RadioGroup badResponseGroup;
	private RadioGroup glycopeniaGroup;
	private RadioGroup classifyGroup;
	private RadioGroup classify2Group;
	LinearLayout responseLayout;
	EditText drugName1Edit;
	EditText dosage1Edit;
	EditText dosage2Edit;
	EditText drugName2Edit;
	EditText dosage3Edit;
	EditText dosage4Edit;
	EditText drugName3Edit;
	EditText dosage5Edit;
	EditText dosage6Edit;
	EditText insulinTypeEdit;
	EditText insulinDosageEdit;
	
	EditText transferReasonEdit;
	EditText transferOrganizationEdit;
	
	/**
	 * Rows collected for saving. Each add...Details call appends, so calling one twice adds its
	 * rows twice, and row order follows the order of calls and of the checks inside each method.
	 */
	List<FlupDetail> details = new ArrayList<FlupDetail>();
	/**
	 * Date popup fields; onCreate does not create either of them.
	 */
	DatePopup checkDatePopup;
	DatePopup nextFlupDatePopup;
	
	/**
	 * Selection texts read by the add...Details methods. They start as "" rather than null, so
	 * untouched choices can be tested and joined without a null check.
	 */
	String checkDateText = "";
	String extraText = "";
	String symptomText = "";
	String signText = "";
	String lifeguideText = "";
	String complianceText = "";
	String adherenceText = "";
	String adverseReactionText = "";
	String hypoglycemiaText = "";
	String visitClassText = "";
	String visitClass2Text = "";
	
	// yyyy-MM-dd -> yyyy年MM月dd号
	static String toChineseDate(FlupOfSugarPatsActivity activity, String date) {
		// Fixed offsets assume a ten-character yyyy-MM-dd input: indices 0 to 3 give the year, 5
		// to 6 the month and 8 to 9 the day, skipping the dashes at 4 and 7. Leading zeros stay,
		// so month 03 prints as 03月. A shorter string throws StringIndexOutOfBoundsException.
		String year = date.substring(0, 4);
		String month = date.substring(5, 7);
		String day = date.substring(8, 10);
		return year + "年" + month + "月" + day + "号";
	}
	
	/**
	 * Appends up to two 症状 (symptom) rows: the checkbox summary from symptomText and the free
	 * text. replaceAll("\\s*", "") removes every space, tab and newline anywhere in the text, not
	 * only at the ends, so "多 饮" is saved as "多饮".
	 */
	static void addSymptomDetails(FlupOfSugarPatsActivity activity) {
		if (!StringUtil.isEmpty(activity.symptomText)
				|| !StringUtil.isEmpty(activity.symptomOtherEdit.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(activity.symptomText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("症状");
				// 去掉开头的逗号
				if (activity.symptomText.trim().startsWith(",")) {
					// After trim the string starts with a comma, so indexOf returns 0 and
					// substring(1) drops exactly that one comma: ",多饮,多食" becomes "多饮,多食", while
					// ",,多饮" still keeps one leading comma.
					int commaIndex = activity.symptomText.trim().indexOf(",");
					detail.setName("症状");
					detail.setValue(activity.symptomText.trim().substring(commaIndex + 1));
				} else {
					detail.setName("症状");
					detail.setValue(activity.symptomText.trim());
				}
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.symptomOtherEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("症状");
				detail.setName("其他症状");
				detail.setValue(activity.symptomOtherEdit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
		}
	}
	
	/**
	 * Appends 体征 (sign) rows in a fixed order: blood pressure in mmHg, weight in kg, body mass
	 * index without a unit, foot pulse from signText, then other signs. The outer test ORs the
	 * same five checks that guard the rows, so when it is false no row is added. Values are stored
	 * as whitespace-stripped text, and nothing here checks that they are numbers.
	 */
	static void addSignDetails(FlupOfSugarPatsActivity activity) {
		if (!StringUtil.isEmpty(activity.signText)
				|| !StringUtil.isEmpty(activity.bloodPressureEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.signWeightEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.consIndexEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.signOtherEdit.getText().toString().replaceAll("\\s*", ""))) {
			// Blood pressure is kept as one string, so " 130 / 85 " is stored as "130/85" with
			// unit mmHg.
			if (!StringUtil.isEmpty(activity.bloodPressureEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("血压");
				detail.setValue(activity.bloodPressureEdit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mmHg");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.signWeightEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("体重");
				detail.setValue(activity.signWeightEdit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("kg");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.consIndexEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("体质指数");
				detail.setValue(activity.consIndexEdit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
			// The foot pulse row is added between body mass index and other signs, so row order
			// differs from the order of the outer test.
			if (!StringUtil.isEmpty(activity.signText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("足背动脉搏动");
				detail.setValue(activity.signText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.signOtherEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("其他体征");
				detail.setValue(activity.signOtherEdit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
		}
	}
	
	/**
	 * Appends 生活方式指导 (lifestyle guidance) rows: daily cigarettes, daily alcohol, exercise, staple
	 * food, then the two choice texts. Exercise produces two rows both named 运动 that differ only
	 * by unit, 次/周 for sessions per week and 分钟/次 for minutes per session, so anything reading
	 * details must use the unit to tell them apart.
	 */
	static void addLifeGuideDetails(FlupOfSugarPatsActivity activity) {
		if (!StringUtil.isEmpty(activity.lifeguideText) || !StringUtil.isEmpty(activity.complianceText)
				|| !StringUtil.isEmpty(activity.smokeEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.alcoholEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.sportWeekEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.sportMinEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.stapleFoodEdit.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(activity.smokeEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("日吸烟量");
				detail.setValue(activity.smokeEdit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("支");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.alcoholEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("日饮酒量");
				detail.setValue(activity.alcoholEdit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("两");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.sportWeekEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("运动");
				detail.setValue(activity.sportWeekEdit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/周");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.sportMinEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("运动");
				detail.setValue(activity.sportMinEdit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("分钟/次");
				activity.details.add(detail);
			}
			// Staple food is recorded in grams per day (克/天), while alcohol above uses 两, the
			// traditional Chinese weight unit.
			if (!StringUtil.isEmpty(activity.stapleFoodEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("主食");
				detail.setValue(activity.stapleFoodEdit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("克/天");
				activity.details.add(detail);
			}
			// The two choice-based rows come last, after all typed values, and carry no unit.
			if (!StringUtil.isEmpty(activity.lifeguideText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("心里调整");
				detail.setValue(activity.lifeguideText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.complianceText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("遵医行为");
				detail.setValue(activity.complianceText);
				activity.details.add(detail);
			}
		}
	}
	
	/**
	 * Appends 辅助检查 (auxiliary check) rows: fasting blood glucose in mmol/L, glycated haemoglobin
	 * in %, the check date, then other checks. The date row is built from checkDateText, and
	 * checkDate is not read here, so today's default date alone adds no row.
	 */
	static void addAccessoryCheckDetails(FlupOfSugarPatsActivity activity) {
		if (!StringUtil.isEmpty(activity.checkDateText)
				|| !StringUtil.isEmpty(activity.bloodGlucoseEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.hemoglobinEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.checkOtherEdit.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(activity.bloodGlucoseEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("辅助检查");
				detail.setName("空腹血糖值");
				detail.setValue(activity.bloodGlucoseEdit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mmol/L");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.hemoglobinEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("辅助检查");
				detail.setName("糖化血红蛋白");
				detail.setValue(activity.hemoglobinEdit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("%");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.checkDateText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("辅助检查");
				detail.setName("检查日期");
				detail.setValue(activity.checkDateText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.checkOtherEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("辅助检查");
				detail.setName("其他检查");
				detail.setValue(activity.checkOtherEdit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
		}
	}
	
	/**
	 * Appends the medication response rows and the visit classification. Unlike the other
	 * sections, these rows get only a name and a value; setType and setUnit are not called for
	 * them.
	 */
	static void addResponseDetails(FlupOfSugarPatsActivity activity) {
		if (!StringUtil.isEmpty(activity.adherenceText) || !StringUtil.isEmpty(activity.adverseReactionText)
				|| !StringUtil.isEmpty(activity.hypoglycemiaText) || !StringUtil.isEmpty(activity.visitClassText)
				|| !StringUtil.isEmpty(activity.visitClass2Text)) {
			if (!StringUtil.isEmpty(activity.adherenceText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("服药依从性");
				detail.setValue(activity.adherenceText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.adverseReactionText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("药物不良反应");
				detail.setValue(activity.adverseReactionText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.hypoglycemiaText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("低血糖反应");
				detail.setValue(activity.hypoglycemiaText);
				activity.details.add(detail);
			}
			// 两个分类都选时用逗号连接
			if (!StringUtil.isEmpty(activity.visitClassText)) {
				FlupDetail detail = new FlupDetail();
				if (!StringUtil.isEmpty(activity.visitClass2Text)) {
					detail.setName("此次随访分类");
					detail.setValue(activity.visitClassText + "," + activity.visitClass2Text);
				} else {
					detail.setName("此次随访分类");
					detail.setValue(activity.visitClassText);
				}
				activity.details.add(detail);
			} else if (!StringUtil.isEmpty(activity.visitClass2Text)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("此次随访分类");
				detail.setValue(activity.visitClass2Text);
				activity.details.add(detail);
			}
		}
	}
	
	/**
	 * Appends 用药情况 (drug use) rows for three drug slots and insulin. Each slot gives up to three
	 * rows: a name row and two 用法用量 rows sharing the slot number, the first in 次/日 (times per day)
	 * and the second in mg/次 (mg per dose). dosage1Edit and dosage2Edit both save under 用法用量1,
	 * dosage3 and dosage4 under slot 2, and dosage5 and dosage6 under slot 3.
	 */
	static void addDrugUseDetails(FlupOfSugarPatsActivity activity) {
		if (!StringUtil.isEmpty(activity.drugName1Edit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage1Edit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage2Edit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.drugName2Edit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage3Edit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage4Edit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.drugName3Edit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage5Edit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage6Edit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.insulinTypeEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.insulinDosageEdit.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(activity.drugName1Edit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("药物名称1");
				detail.setValue(activity.drugName1Edit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage1Edit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量1");
				detail.setValue(activity.dosage1Edit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage2Edit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量1");
				detail.setValue(activity.dosage2Edit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.drugName2Edit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("药物名称2");
				detail.setValue(activity.drugName2Edit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage3Edit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量2");
				detail.setValue(activity.dosage3Edit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage4Edit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量2");
				detail.setValue(activity.dosage4Edit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.drugName3Edit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("药物名称3");
				detail.setValue(activity.drugName3Edit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage5Edit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量3");
				detail.setValue(activity.dosage5Edit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage6Edit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量3");
				detail.setValue(activity.dosage6Edit.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				activity.details.add(detail);
			}
			// Insulin type and dosage are saved as free text with no unit.
			if (!StringUtil.isEmpty(activity.insulinTypeEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("胰岛素种类");
				detail.setValue(activity.insulinTypeEdit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.insulinDosageEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("胰岛素用法和用量");
				detail.setValue(activity.insulinDosageEdit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
		}
	}
	
	/**
	 * Appends 转诊 (referral) rows for the reason and for the receiving organisation and department,
	 * each only when its field holds non-whitespace text.
	 */
	static void addTransferDetails(FlupOfSugarPatsActivity activity) {
		if (!StringUtil.isEmpty(activity.transferReasonEdit.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.transferOrganizationEdit.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(activity.transferReasonEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("转诊");
				detail.setName("原因");
				detail.setValue(activity.transferReasonEdit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.transferOrganizationEdit.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("转诊");
				detail.setName("机构及科别");
				detail.setValue(activity.transferOrganizationEdit.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
		}
	}
	
	// 显示进度并在后台线程中提交
	static void startSaveTask(FlupOfSugarPatsActivity activity) {
		// Progress is shown on the calling thread before the worker starts, so the indicator is up
		// for the whole run of the task.
		PatientApplication.showProgress(activity.progressView);
		// uiHandler is set by its field initializer when the activity is constructed, so it
		// already exists here; the task receives it together with the activity.
		SugarFlupSaveTask saveTask = new SugarFlupSaveTask(activity, activity.uiHandler);
		// A plain Thread runs the task off the calling thread; no reference to it is kept, so this
		// class cannot join or interrupt it.
		new Thread(saveTask).start();
	}
	
	/**
	 * Reads the patient extras, sets up the title bar, then builds each section with the same
	 * steps. It inflates the shared item_list_flup_pats_sugar wrapper and gives it full width,
	 * wrapped height and an 18 px bottom margin. It then sets or hides the title, empties the
	 * content area, inflates the section layout, looks up its widgets and attaches listeners, and
	 * adds the wrapper to contentLayout. The add order fixes the on-screen order.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getStringExtra returns null when the extra is absent, so idNo and patientName can both
		// be null.
		idNo = getIntent().getStringExtra("idNo");
		patientName = getIntent().getStringExtra("name");
		// Must come before setContentView: Android throws AndroidRuntimeException when a window
		// feature is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.flup_pats_sugar);
		
		progressView = findViewById(R.id.title_progress);
		leftTitleButton = (Button) findViewById(R.id.custom_title_btn_left);
		leftTitleButton.setOnClickListener(new SugarFlupBackClickListener(this));
		
		titleLabel = (TextView) findViewById(R.id.custom_title_label);
		titleLabel.setText("糖尿病患者随访记录表");
		
		contentLayout = (LinearLayout) findViewById(R.id.rl_flup_pats_sugar_content);
		// Padding values are raw pixels, not dp; the container is padded left, right and bottom
		// but not at the top.
		contentLayout.setPadding(18, 0, 18, 18);
		// Drops any children the layout file placed in the container, so only the sections added
		// below appear.
		contentLayout.removeAllViews();
		
		// Inflating with a null root discards the layout parameters written on the XML root, which
		// is why full-width, wrap-height parameters with an 18 px bottom margin are set by hand
		// right after.
		LinearLayout baseItemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null, false);
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams.setMargins(0, 0, 0, 18);
		baseItemlayout.setLayoutParams(layoutParams);
		baseItemlayout.setOrientation(LinearLayout.VERTICAL);
		
		TextView itemTitle = (TextView) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_title);
		itemTitle.setText("症状");
		
		LinearLayout itemContent = (LinearLayout) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_content);
		// The wrapper's content area is emptied first, so it holds only the section layout added
		// below.
		itemContent.removeAllViews();
		
		LinearLayout sonItemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_sugar_symptom, null, false);
		
		normalSymptomBox = (CheckBox) sonItemLayout.findViewById(R.id.flup_sugar_symptom_normal);
		normalSymptomBox.setOnCheckedChangeListener(new SugarFlupNormalSymptomListener(this));
		drinkSymptomBox = (CheckBox) sonItemLayout.findViewById(R.id.flup_sugar_symptom_drink);
		drinkSymptomBox.setOnCheckedChangeListener(new SugarFlupDrinkSymptomListener(this));
		eatSymptomBox = (CheckBox) sonItemLayout.findViewById(R.id.flup_sugar_symptom_eat);
		eatSymptomBox.setOnCheckedChangeListener(new SugarFlupEatSymptomListener(this));
		urineSymptomBox = (CheckBox) sonItemLayout.findViewById(R.id.flup_sugar_symptom_urine);
		urineSymptomBox.setOnCheckedChangeListener(new SugarFlupUrineSymptomListener(this));
		blindSymptomBox = (CheckBox) sonItemLayout.findViewById(R.id.flup_sugar_symptom_blind);
		blindSymptomBox.setOnCheckedChangeListener(new SugarFlupBlindSymptomListener(this));
		infectedSymptomBox = (CheckBox) sonItemLayout.findViewById(R.id.flup_sugar_symptom_infected);
		infectedSymptomBox.setOnCheckedChangeListener(new SugarFlupInfectedSymptomListener(this));
		numbSymptomBox = (CheckBox) sonItemLayout.findViewById(R.id.flup_sugar_symptom_numb);
		numbSymptomBox.setOnCheckedChangeListener(new SugarFlupNumbSymptomListener(this));
		edemaSymptomBox = (CheckBox) sonItemLayout.findViewById(R.id.flup_sugar_symptom_edema);
		edemaSymptomBox.setOnCheckedChangeListener(new SugarFlupEdemaSymptomListener(this));
		weightSymptomBox = (CheckBox) sonItemLayout.findViewById(R.id.flup_sugar_symptom_weight);
		weightSymptomBox.setOnCheckedChangeListener(new SugarFlupWeightSymptomListener(this));
		symptomOtherEdit = (EditText) sonItemLayout.findViewById(R.id.flup_sugar_symptom_other);
		
		itemContent.addView(sonItemLayout);
		
		contentLayout.addView(baseItemlayout);
		
		// The local variables are reused for every later section; each wrapper is a fresh
		// inflation, so wrappers already added to contentLayout are not affected.
		baseItemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null, false);
		layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams.setMargins(0, 0, 0, 18);
		baseItemlayout.setLayoutParams(layoutParams);
		baseItemlayout.setOrientation(LinearLayout.VERTICAL);
		
		itemTitle = (TextView) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_title);
		itemTitle.setText("体征");
		
		itemContent = (LinearLayout) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_content);
		itemContent.removeAllViews();
		
		// The sign, lifestyle and response layouts are kept in fields, while the other section
		// layouts live only in local variables.
		signLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_sugar_sign, null, false);
		
		bloodPressureEdit = (EditText) signLayout.findViewById(R.id.flup_sugar_sign_bloodPressure);
		signWeightEdit = (EditText) signLayout.findViewById(R.id.flup_sugar_sign_weight);
		consIndexEdit = (EditText) signLayout.findViewById(R.id.flup_sugar_sign_consIndex);
		signOtherEdit = (EditText) signLayout.findViewById(R.id.flup_sugar_sign_other);
		
		// The foot pulse group is the only widget in the sign section that gets a listener; the
		// four text fields are read directly when details are built.
		beatTypeGroup = (RadioGroup) signLayout.findViewById(R.id.flup_sugar_sign_beat_types);
		beatTypeGroup.setOnCheckedChangeListener(new SugarFlupBeatTypeListener(this));
		
		itemContent.addView(signLayout);
		
		contentLayout.addView(baseItemlayout);
		
		baseItemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null, false);
		layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams.setMargins(0, 0, 0, 18);
		baseItemlayout.setLayoutParams(layoutParams);
		baseItemlayout.setOrientation(LinearLayout.VERTICAL);
		
		itemTitle = (TextView) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_title);
		itemTitle.setText("生活方式指导");
		
		itemContent = (LinearLayout) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_content);
		itemContent.removeAllViews();
		
		lifeguideLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_sugar_lifeguide, null, false);
		
		smokeEdit = (EditText) lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_smoke);
		alcoholEdit = (EditText) lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_alcohol);
		sportWeekEdit = (EditText) lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_sportWeekUnit);
		sportMinEdit = (EditText) lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_sportMinUnit);
		stapleFoodEdit = (EditText) lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_stapleFood);
		
		adjustTypeGroup = (RadioGroup) lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_adjust_types);
		adjustTypeGroup.setOnCheckedChangeListener(new SugarFlupAdjustTypeListener(this));
		
		actionTypeGroup = (RadioGroup) lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_action_types);
		actionTypeGroup.setOnCheckedChangeListener(new SugarFlupActionTypeListener(this));
		
		itemContent.addView(lifeguideLayout);
		
		contentLayout.addView(baseItemlayout);
		
		baseItemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null, false);
		layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams.setMargins(0, 0, 0, 18);
		baseItemlayout.setLayoutParams(layoutParams);
		baseItemlayout.setOrientation(LinearLayout.VERTICAL);
		
		itemTitle = (TextView) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_title);
		itemTitle.setText("辅助检查");
		
		itemContent = (LinearLayout) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_content);
		itemContent.removeAllViews();
		
		sonItemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_sugar_accecheck, null, false);
		
		bloodGlucoseEdit = (EditText) sonItemLayout.findViewById(R.id.flup_sugar_accecheck_bloodGlucose);
		hemoglobinEdit = (EditText) sonItemLayout.findViewById(R.id.flup_sugar_accecheck_hemoglobin);
		checkOtherEdit = (EditText) sonItemLayout.findViewById(R.id.flup_sugar_accecheck_other);
		
		// Default check date is today as yyyy-MM-dd in the device's default time zone; unlike the
		// next follow-up date, it is not written to checkDateView here.
		checkDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		checkDateView = (TextView) sonItemLayout.findViewById(R.id.flup_sugar_accecheck_checkDate);
		checkDateView.setOnClickListener(new SugarFlupCheckDateClickListener(this));
		
		itemContent.addView(sonItemLayout);
		contentLayout.addView(baseItemlayout);
		
		baseItemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null, false);
		layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams.setMargins(0, 0, 0, 18);
		baseItemlayout.setLayoutParams(layoutParams);
		baseItemlayout.setOrientation(LinearLayout.VERTICAL);
		
		itemTitle = (TextView) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_title);
		// This wrapper hides both its title and its divider line and only carries the response
		// layout.
		itemTitle.setVisibility(View.GONE);
		
		View lineView = baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_divideLine);
		lineView.setVisibility(View.GONE);
		
		itemContent = (LinearLayout) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_content);
		itemContent.removeAllViews();
		
		responseLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_sugar_response, null, false);
		
		dependenceGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_sugar_response_dependence);
		dependenceGroup.setOnCheckedChangeListener(new SugarFlupDependenceListener(this));
		
		badResponseGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_sugar_response_badResponse);
		badResponseGroup.setOnCheckedChangeListener(new SugarFlupBadResponseListener(this));
		
		glycopeniaGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_sugar_response_glycopenia);
		glycopeniaGroup.setOnCheckedChangeListener(new SugarFlupGlycopeniaListener(this));
		
		// classifyGroup and classify2Group are separate RadioGroups, so a choice in one does not
		// clear the other, and both can be set at once.
		classifyGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_sugar_response_classify);
		classifyGroup.setOnCheckedChangeListener(new SugarFlupClassifyListener(this));
		
		classify2Group = (RadioGroup) responseLayout.findViewById(R.id.flup_sugar_response_classify2);
		classify2Group.setOnCheckedChangeListener(new SugarFlupClassify2Listener(this));
		
		itemContent.addView(responseLayout);
		
		contentLayout.addView(baseItemlayout);
		
		baseItemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null, false);
		layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams.setMargins(0, 0, 0, 18);
		baseItemlayout.setLayoutParams(layoutParams);
		baseItemlayout.setOrientation(LinearLayout.VERTICAL);
		
		itemTitle = (TextView) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_title);
		itemTitle.setText("用药情况");
		
		itemContent = (LinearLayout) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_content);
		itemContent.removeAllViews();
		
		// The drug-use layout's root is a ScrollView, so it is cast to that type; the cast throws
		// ClassCastException if the layout root is changed to another view type.
		ScrollView druguseView = (ScrollView) getLayoutInflater().inflate(R.layout.item_list_flup_sugar_druguse, null, false);
		drugName1Edit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_drugName1);
		dosage1Edit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_dosage1);
		dosage2Edit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_dosage2);
		drugName2Edit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_drugName2);
		dosage3Edit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_dosage3);
		dosage4Edit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_dosage4);
		drugName3Edit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_drugName3);
		dosage5Edit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_dosage5);
		dosage6Edit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_dosage6);
		insulinTypeEdit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_insulinType);
		insulinDosageEdit = (EditText) druguseView.findViewById(R.id.flup_sugar_druguse_insulinDosage);
		
		itemContent.addView(druguseView);
		
		contentLayout.addView(baseItemlayout);
		
		baseItemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null, false);
		layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams.setMargins(0, 0, 0, 18);
		baseItemlayout.setLayoutParams(layoutParams);
		baseItemlayout.setOrientation(LinearLayout.VERTICAL);
		
		itemTitle = (TextView) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_title);
		itemTitle.setText("转诊");
		
		itemContent = (LinearLayout) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_content);
		itemContent.removeAllViews();
		
		sonItemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_sugar_transclinic, null, false);
		
		transferReasonEdit = (EditText) sonItemLayout.findViewById(R.id.flup_sugar_transClinic_reason);
		transferOrganizationEdit = (EditText) sonItemLayout.findViewById(R.id.flup_sugar_transClinic_organization);
		
		itemContent.addView(sonItemLayout);
		contentLayout.addView(baseItemlayout);
		
		// This last wrapper gets no explicit layout parameters or bottom margin, so it takes
		// whatever default contentLayout.addView assigns.
		baseItemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null, false);
		
		itemTitle = (TextView) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_title);
		itemTitle.setVisibility(View.GONE);
		
		lineView = baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_divideLine);
		lineView.setVisibility(View.GONE);
		
		itemContent = (LinearLayout) baseItemlayout.findViewById(R.id.item_list_flup_pats_sugar_content);
		itemContent.removeAllViews();
		
		sonItemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_sugar_signature, null, false);
		
		// The next follow-up date starts as today; toChineseDate needs exactly this yyyy-MM-dd
		// form to cut out the year, month and day.
		nextFlupDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		nextFlupDateView = (TextView) sonItemLayout.findViewById(R.id.flup_sugar_signature_nextFlupDate);
		nextFlupDateView.setText(toChineseDate(this, nextFlupDate));
		nextFlupDateView.setOnClickListener(new SugarFlupNextDateClickListener(this));
		
		itemContent.addView(sonItemLayout);
		contentLayout.addView(baseItemlayout);
		
		// The save button belongs to the activity layout, not to any section, so it is looked up
		// on the activity itself.
		saveButton = (BootstrapButton) findViewById(R.id.flup_pats_sugar_save);
		saveButton.setOnClickListener(new SugarFlupSaveClickListener(this));
	}
	
	/**
	 * Field initializers run during construction, before onCreate, so the handler already exists
	 * when startSaveTask runs; it is handed this activity while the view fields are still null.
	 */
	Handler uiHandler = new SugarFlupHandler(this);
}
