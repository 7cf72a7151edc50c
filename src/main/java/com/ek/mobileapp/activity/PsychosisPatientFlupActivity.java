/*
 * Builds and runs a single-screen follow-up record form for a psychosis patient. onCreate inflates
 * ten section cards into one scrolling container and hands each checkbox, radio group and date
 * view a listener object that receives this activity. The selection texts, date strings and
 * EditText fields are package-visible on the activity. The static add*Details methods read them
 * and append FlupDetail name/value entries to the shared details list, and submitFlup shows the
 * title progress view and starts SubmitFlupRunnable on a new thread with the activity and its
 * handler. The builders read views that onCreate assigns, so they only work after onCreate has
 * finished.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beardedhen.bbutton.BootstrapButton;
import com.ek.mobilepatient.R;
import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.FlupDetail;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobileapp.widget.DatePickerPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds both the form views and the per-section state that listeners and the static builders
 * share. Most fields are package-private rather than private so that listener classes in this
 * package can reach them through the activity reference they are given.
 */
public class PsychosisPatientFlupActivity extends FragmentActivity {

	private TextView titleLabel;// 标题
	private Button leftTitleButton;// 标题左边按钮
	View titleProgress;// 标题栏进度条
	/**
	 * Root container for all section cards; onCreate empties it before adding the cards, so its
	 * children are exactly the ten sections in the order they are added.
	 */
	private LinearLayout contentLayout;
	// 获取从Intent数据
	String idNo;
	String patientName;

	private RadioGroup personalLifeGroup;
	private RadioGroup houseworkGroup;
	private RadioGroup productionWorkGroup;
	private RadioGroup learningAbilityGroup;
	private RadioGroup interpersonalGroup;
	private RadioGroup lockedUpGroup;
	private RadioGroup laboratoryCheckGroup;
	private RadioGroup complianceGroup;
	private RadioGroup untowardEffectGroup;
	private RadioGroup treatmentConditionGroup;
	private RadioGroup visitClassifyGroup;
	private RadioGroup hospitalizationGroup;
	private RadioGroup transClinicWhetherGroup;
	/**
	 * Accumulates the FlupDetail entries built from the form. The add*Details methods only append
	 * and none of them clears the list, so running a builder twice adds its entries twice.
	 */
	List<FlupDetail> details = new ArrayList<FlupDetail>();
	/**
	 * Kept as fields, unlike some other section layouts that stay local to onCreate, so the
	 * inflated section views stay reachable after onCreate returns.
	 */
	LinearLayout everydaySituationLayout;// 患者日常情况布局
	LinearLayout socialFunctionLayout;// 社会功能布局
	private LinearLayout effectLayout;// 家庭社会影响布局
	LinearLayout responseLayout;
	LinearLayout inHospitalLayout;// 住院情况布局
	LinearLayout transClinicLayout;
	/**
	 * Both date views show the Chinese-formatted text, while outDate and nextSurveyDate keep the
	 * matching "yyyy-MM-dd" string that formatDateChinese can parse and that addHospitalDetails
	 * stores as a value.
	 */
	TextView outDateView;// 末次出院日期
	TextView nextSurveyDateView;// 下次随访日期
	/**
	 * Set to today's date in onCreate; the listener on nextSurveyDateView is handed the activity
	 * and can reach this field.
	 */
	String nextSurveyDate;
	/**
	 * Set to today's date in onCreate, so it is non-empty from the start; addHospitalDetails
	 * records it only while hospitalizedRadio is checked.
	 */
	String outDate;
	DatePickerPopup outDatePicker;
	DatePickerPopup nextSurveyDatePicker;
	/**
	 * The radio_hospitalization3 button inside the hospitalization group; its checked state alone
	 * decides whether the discharge date is written out.
	 */
	RadioButton hospitalizedRadio;
	// 症状复选框1~10
	private CheckBox symptom1,symptom2, symptom3, symptom4, symptom5, symptom6, symptom7, symptom8, symptom9, symptom10;
	// 家庭社会影响“无”复选框
	private CheckBox effectNothing;
	/**
	 * Read directly at save time with all whitespace removed; it has no listener.
	 */
	EditText otherSymptom;//其他症状
	EditText mildDisturbance;//轻度滋事
	EditText causeTrouble;//肇事
	EditText causeAccident;//肇祸
	EditText autolesion;//自伤
	EditText attemptedSuicide;//自杀未遂
	EditText untowardEffectDetail;//药物不良反应详情
	EditText drugName1;//用药情况药物名称1
	EditText drugName2;//用药情况药物名称2
	EditText drugName3;//用药情况药物名称3
	EditText dosage1;//用药剂量1
	EditText dosage2;
	EditText dosage3;
	EditText dosage4;
	EditText dosage5;
	EditText dosage6;
	/**
	 * Free-text extra rehabilitation entry, read directly by addRehabilitationDetails with
	 * whitespace stripped.
	 */
	EditText otherRehabilitation;
	EditText transClinicReason;//转诊原因
	EditText transClinicOrganization;//转诊机构及科别
	/**
	 * The insight, sleep and diet groups belong to the everyday-situation section and each gets
	 * its own listener in onCreate.
	 */
	private RadioGroup sleepGroup;
	private RadioGroup dietGroup;
	private RadioGroup insightGroup;
	/**
	 * Detail text for the laboratory-check answer; addResponseDetails uses it only when
	 * labCheckText equals "有".
	 */
	EditText labCheckDetail;
	private CheckBox rehabilitation1;
	private CheckBox rehabilitation2;
	private CheckBox rehabilitation3;
	private CheckBox rehabilitation4;
	/**
	 * Six danger-level checkboxes; onCreate gives each its own listener class, and the result
	 * reaches the details list through dangerousText.
	 */
	CheckBox dangerous0;
	CheckBox dangerous1;
	CheckBox dangerous2;
	CheckBox dangerous3;
	CheckBox dangerous4;
	CheckBox dangerous5;
	/**
	 * Located in the activity's root layout rather than inside a section card, so it stays outside
	 * contentLayout.
	 */
	private BootstrapButton saveButton;// 保存
	/**
	 * Starts as null, unlike the selection texts below, which start as the empty string.
	 */
	String hospitalStatus;
	/**
	 * Selection texts written by the listeners and read by the builders; an empty string means
	 * nothing was chosen and the matching detail is skipped. symptomText and rehabilitationText
	 * may begin with one comma, which the builders remove.
	 */
	String symptomText = "";
	String dangerousText = "";
	String selfCareText = "";
	String sleepText = "";
	String dietText = "";
	String personalLifeText = "";
	String houseworkText = "";
	String productionWorkText = "";
	String learningAbilityText = "";
	String interpersonalText = "";
	String lockedUpText = "";
	String labCheckText = "";
	String complianceText = "";
	String untowardEffectText = "";
	String treatmentEffectText = "";
	String visitClassText = "";
	String rehabilitationText = "";
	String transClinicText = "";
	String familyImpactText = "";
	/**
	 * Eleventh symptom checkbox; onCreate wires it like symptoms 4 to 10, with
	 * SymptomToggleListenerOne.
	 */
	private CheckBox symptom11;

	/**
	 * Builds the whole form in a fixed order: title bar, then ten cards (symptoms, everyday
	 * situation, social function, family/social impact, response, hospitalization, drug use,
	 * rehabilitation, referral, signature), then the save button. Each card is the same item
	 * template whose content area is emptied and filled with a section layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Read before the layout is set; the values are kept only in fields.
		idNo = intent.getStringExtra("idNo");
		patientName = intent.getStringExtra("name");
		// 隐藏原生标题栏，显示自定义标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must come after requestWindowFeature, because Android rejects window feature requests
		// once content has been added.
		setContentView(R.layout.flup_pats_sugar);

		// 初始化自定义标题栏参数
		titleProgress = this.findViewById(R.id.title_progress);

		leftTitleButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		// Left title button listener receives the activity itself.
		leftTitleButton.setOnClickListener(new LeftButtonClickListener(this));

		titleLabel = (TextView) this.findViewById(R.id.custom_title_label);
		titleLabel.setText("精神病患者随访记录表");
		
		
		contentLayout = (LinearLayout) findViewById(R.id.rl_flup_pats_sugar_content);
		// setPadding takes raw pixels, so 18 here and the 18 bottom margins on the cards are pixel
		// values, not dp.
		contentLayout.setPadding(18, 0, 18, 18);
		// Removes any children the XML layout declared, so only the cards added below remain.
		contentLayout.removeAllViews();
		// 症状	
		LinearLayout layoutItem = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		// Full width, content height and an 18 px bottom gap; every card below repeats this same
		// parameter setup with its own LayoutParams object.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 18);
		layoutItem.setLayoutParams(params);
		layoutItem.setOrientation(LinearLayout.VERTICAL);
		TextView title = (TextView) layoutItem.findViewById(R.id.item_list_flup_pats_sugar_title);
		title.setText("症状");
		LinearLayout layoutContent = (LinearLayout) layoutItem.findViewById(R.id.item_list_flup_pats_sugar_content);
		// Clears the template's placeholder content so the card holds only the inflated section
		// layout.
		layoutContent.removeAllViews();
		// 添加子layout
		LinearLayout content1 = (LinearLayout) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_symptom, null);
		symptom1 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom1);
		// Symptoms 1, 2 and 3 each get a different listener class (ToggleListenerOne,
		// ToggleListenerTwo, SelectListener), while symptoms 4 to 11 all share
		// SymptomToggleListenerOne.
		symptom1.setOnCheckedChangeListener(new SymptomToggleListenerOne(this));
		symptom2 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom2);
		symptom2.setOnCheckedChangeListener(new SymptomToggleListenerTwo(this));
		symptom3 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom3);
		symptom3.setOnCheckedChangeListener(new SymptomSelectListener(this));
		symptom4 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom4);
		symptom4.setOnCheckedChangeListener(new SymptomToggleListenerOne(this));
		symptom5 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom5);
		symptom5.setOnCheckedChangeListener(new SymptomToggleListenerOne(this));
		symptom6 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom6);
		symptom6.setOnCheckedChangeListener(new SymptomToggleListenerOne(this));
		symptom7 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom7);
		symptom7.setOnCheckedChangeListener(new SymptomToggleListenerOne(this));
		symptom8 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom8);
		symptom8.setOnCheckedChangeListener(new SymptomToggleListenerOne(this));
		symptom9 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom9);
		symptom9.setOnCheckedChangeListener(new SymptomToggleListenerOne(this));
		symptom10 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom10);
		symptom10.setOnCheckedChangeListener(new SymptomToggleListenerOne(this));
		symptom11 = (CheckBox) content1.findViewById(R.id.flup_sugar_symptom11);
		symptom11.setOnCheckedChangeListener(new SymptomToggleListenerOne(this));
		// Free-text symptom with no listener; its text is read only when details are built.
		otherSymptom = (EditText) content1.findViewById(R.id.flup_sugar_symptom12_other);
		layoutContent.addView(content1);
		// Cards are added in the same order in which they appear on screen.
		contentLayout.addView(layoutItem);

		// 患者日常情况
		LinearLayout layoutItem2 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LinearLayout.LayoutParams characteristicParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		characteristicParams.setMargins(0, 0, 0, 18);
		layoutItem2.setLayoutParams(characteristicParams);
		layoutItem2.setOrientation(LinearLayout.VERTICAL);
		TextView title2 = (TextView) layoutItem2.findViewById(R.id.item_list_flup_pats_sugar_title);
		// This card hides both its title and its divider line; the response card and the signature
		// card do the same, and the other cards set a title.
		title2.setVisibility(View.GONE);
		View divide = layoutItem2.findViewById(R.id.item_list_flup_pats_sugar_divideLine);
		divide.setVisibility(View.GONE);
		LinearLayout layoutContent2 = (LinearLayout) layoutItem2.findViewById(R.id.item_list_flup_pats_sugar_content);
		layoutContent2.removeAllViews();
		// 添加子layout
		everydaySituationLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_everyday_situation, null);

		// Although the ids start with radio_, these views are cast to CheckBox, so several danger
		// levels can be ticked at once.
		this.dangerous0 = (CheckBox) everydaySituationLayout.findViewById(R.id.radio_dangerous0);
		dangerous0.setOnCheckedChangeListener(new Dangerous0CheckListener(this));
		this.dangerous1 = (CheckBox) everydaySituationLayout.findViewById(R.id.radio_dangerous1);
		dangerous1.setOnCheckedChangeListener(new Dangerous1CheckListener(this));
		this.dangerous2 = (CheckBox) everydaySituationLayout.findViewById(R.id.radio_dangerous2);
		dangerous2.setOnCheckedChangeListener(new Dangerous2CheckListener(this));
		this.dangerous3 = (CheckBox) everydaySituationLayout.findViewById(R.id.radio_dangerous3);
		dangerous3.setOnCheckedChangeListener(new Dangerous3CheckListener(this));
		this.dangerous4 = (CheckBox) everydaySituationLayout.findViewById(R.id.radio_dangerous4);
		dangerous4.setOnCheckedChangeListener(new Dangerous4CheckListener(this));
		this.dangerous5 = (CheckBox) everydaySituationLayout.findViewById(R.id.radio_dangerous5);
		dangerous5.setOnCheckedChangeListener(new Dangerous5CheckListener(this));
		// Insight, sleep and diet are single-choice groups; their listeners receive the activity.
		this.insightGroup = (RadioGroup) everydaySituationLayout.findViewById(R.id.flup_sugar_insight);
		insightGroup.setOnCheckedChangeListener(new InsightCheckListener(this));
		this.sleepGroup = (RadioGroup) everydaySituationLayout.findViewById(R.id.flup_sugar_sleep);
		sleepGroup.setOnCheckedChangeListener(new SleepCheckListener(this));
		this.dietGroup = (RadioGroup) everydaySituationLayout.findViewById(R.id.flup_sugar_diet);
		dietGroup.setOnCheckedChangeListener(new DietCheckListener(this));
		layoutContent2.addView(everydaySituationLayout);
		contentLayout.addView(layoutItem2);

		// 社会功能情况
		LinearLayout layoutItem3 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LinearLayout.LayoutParams socialFunctionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		socialFunctionParams.setMargins(0, 0, 0, 18);
		layoutItem3.setLayoutParams(socialFunctionParams);
		layoutItem3.setOrientation(LinearLayout.VERTICAL);
		TextView title3 = (TextView) layoutItem3.findViewById(R.id.item_list_flup_pats_sugar_title);
		title3.setText("社会功能情况");
		LinearLayout layoutContent3 = (LinearLayout) layoutItem3.findViewById(R.id.item_list_flup_pats_sugar_content);
		layoutContent3.removeAllViews();
		// 添加子layout
		socialFunctionLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_social_function, null);

		// Five single-choice social-function groups, each with its own listener class.
		this.personalLifeGroup = (RadioGroup) socialFunctionLayout.findViewById(R.id.flup_social_function_personal_life);
		personalLifeGroup.setOnCheckedChangeListener(new PersonalLifeCheckListener(this));
		this.houseworkGroup = (RadioGroup) socialFunctionLayout.findViewById(R.id.flup_social_function_housework);
		houseworkGroup.setOnCheckedChangeListener(new HouseworkCheckListener(this));
		this.productionWorkGroup = (RadioGroup) socialFunctionLayout.findViewById(R.id.flup_social_function_production_work);
		productionWorkGroup.setOnCheckedChangeListener(new ProductionWorkCheckListener(this));
		this.learningAbilityGroup = (RadioGroup) socialFunctionLayout.findViewById(R.id.flup_social_function_learning_ability);
		learningAbilityGroup.setOnCheckedChangeListener(new LearningAbilityCheckListener(this));
		this.interpersonalGroup = (RadioGroup) socialFunctionLayout.findViewById(R.id.flup_social_function_interpersonal_communication);
		interpersonalGroup.setOnCheckedChangeListener(new InterpersonalCheckListener(this));
		layoutContent3.addView(socialFunctionLayout);
		contentLayout.addView(layoutItem3);

		// 家庭社会影响
		LinearLayout layoutItem4 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LinearLayout.LayoutParams familyImpactParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		familyImpactParams.setMargins(0, 0, 0, 18);
		layoutItem4.setLayoutParams(familyImpactParams);
		layoutItem4.setOrientation(LinearLayout.VERTICAL);
		TextView title4 = (TextView) layoutItem4.findViewById(R.id.item_list_flup_pats_sugar_title);
		title4.setText("家庭社会影响");
		LinearLayout layoutContent4 = (LinearLayout) layoutItem4.findViewById(R.id.item_list_flup_pats_sugar_content);
		layoutContent4.removeAllViews();
		// 添加子layout
		effectLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_effect, null);
		// The five incident-count fields have no listeners; addFamilyImpactDetails reads them
		// straight from the views.
		this.mildDisturbance = (EditText) effectLayout.findViewById(R.id.flup_effect_mild_disturbances);
		this.causeTrouble = (EditText) effectLayout.findViewById(R.id.flup_effect_cause_trouble);
		this.causeAccident = (EditText) effectLayout.findViewById(R.id.flup_effect_cause_accident);
		this.autolesion = (EditText) effectLayout.findViewById(R.id.flup_effect_autolesion);
		this.attemptedSuicide = (EditText) effectLayout.findViewById(R.id.flup_effect_mild_attempted_suicide);
		// The "none" checkbox for family/social impact gets its own listener, separate from the
		// count fields.
		this.effectNothing = (CheckBox) effectLayout.findViewById(R.id.flup_effect_nothing);
		effectNothing.setOnCheckedChangeListener(new EffectNothingCheckListener(this));
		layoutContent4.addView(effectLayout);
		contentLayout.addView(layoutItem4);

		// 应对情况
		LinearLayout layoutItem5 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LinearLayout.LayoutParams responseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		responseParams.setMargins(0, 0, 0, 18);
		layoutItem5.setLayoutParams(responseParams);
		layoutItem5.setOrientation(LinearLayout.VERTICAL);
		TextView title5 = (TextView) layoutItem5.findViewById(R.id.item_list_flup_pats_sugar_title);
		title5.setVisibility(View.GONE);
		View divide5 = layoutItem5.findViewById(R.id.item_list_flup_pats_sugar_divideLine);
		divide5.setVisibility(View.GONE);
		LinearLayout layoutContent5 = (LinearLayout) layoutItem5.findViewById(R.id.item_list_flup_pats_sugar_content);
		layoutContent5.removeAllViews();
		// 添加子layout
		responseLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_response, null);

		// The locked-up group uses the id flup_response_aptivity.
		this.lockedUpGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_response_aptivity);
		lockedUpGroup.setOnCheckedChangeListener(new LockedUpCheckListener(this));
		// The lab and adverse-effect detail fields are looked up before their groups, and their
		// text is only read when the group's text equals "有".
		this.labCheckDetail = (EditText) responseLayout.findViewById(R.id.radio_laboratory_check_yes_content);
		this.laboratoryCheckGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_response_laboratory_check);
		laboratoryCheckGroup.setOnCheckedChangeListener(new LaboratoryCheckListener(this));
		this.complianceGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_response_compliance);
		complianceGroup.setOnCheckedChangeListener(new ComplianceCheckListener(this));
		this.untowardEffectDetail = (EditText) responseLayout.findViewById(R.id.radio_untoward_effect_yes_content);
		this.untowardEffectGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_response_untoward_effect);
		untowardEffectGroup.setOnCheckedChangeListener(new UntowardEffectCheckListener(this));
		this.treatmentConditionGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_response_treatment_condition);
		treatmentConditionGroup.setOnCheckedChangeListener(new TreatmentConditionCheckListener(this));
		this.visitClassifyGroup = (RadioGroup) responseLayout.findViewById(R.id.flup_response_visit_classify);
		visitClassifyGroup.setOnCheckedChangeListener(new VisitClassifyCheckListener(this));

		layoutContent5.addView(responseLayout);
		contentLayout.addView(layoutItem5);

		// 住院情况
		LinearLayout layoutItem6 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LinearLayout.LayoutParams visitedParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		visitedParams.setMargins(0, 0, 0, 18);
		layoutItem6.setLayoutParams(visitedParams);
		layoutItem6.setOrientation(LinearLayout.VERTICAL);
		TextView title6 = (TextView) layoutItem6.findViewById(R.id.item_list_flup_pats_sugar_title);
		title6.setText("住院情况");
		LinearLayout layoutContent6 = (LinearLayout) layoutItem6.findViewById(R.id.item_list_flup_pats_sugar_content);
		layoutContent6.removeAllViews();
		// 添加子layout
		inHospitalLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_in_hospital, null);

		// SimpleDateFormat uses the device's default locale and time zone here.
		SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		// This local outDate shadows the field. The field receives the "yyyy-MM-dd" form first,
		// and only then is the local reassigned to the Chinese form for display; reversing these
		// steps would store display text in the field.
		String outDate = dateFm.format(curDate);
		outDateView = (TextView) inHospitalLayout.findViewById(R.id.flup_in_hospital_outDate);
		this.outDate = outDate;
		outDate = formatDateChinese(outDate);
		outDateView.setText(outDate);
		// Tapping the date text hands control to OutDateClickListener, which is given the
		// activity.
		outDateView.setOnClickListener(new OutDateClickListener(this));

		this.hospitalizedRadio = (RadioButton) inHospitalLayout.findViewById(R.id.radio_hospitalization3);
		this.hospitalizationGroup = (RadioGroup) inHospitalLayout.findViewById(R.id.flup_in_hospital_hospitalization);
		// The hospitalization group's listener is given the activity; the discharge-date detail
		// checks hospitalizedRadio directly rather than the group's selection.
		hospitalizationGroup.setOnCheckedChangeListener(new HospitalizationCheckListener(this));

		layoutContent6.addView(inHospitalLayout);
		contentLayout.addView(layoutItem6);

		// 用药情况
		LinearLayout layoutItem7 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LinearLayout.LayoutParams drugUseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		drugUseParams.setMargins(0, 0, 0, 18);
		layoutItem7.setLayoutParams(drugUseParams);
		layoutItem7.setOrientation(LinearLayout.VERTICAL);
		TextView title7 = (TextView) layoutItem7.findViewById(R.id.item_list_flup_pats_sugar_title);
		title7.setText("用药情况");
		LinearLayout layoutContent7 = (LinearLayout) layoutItem7.findViewById(R.id.item_list_flup_pats_sugar_content);
		layoutContent7.removeAllViews();
		// 添加子layout
		ScrollView drugUseLayout = (ScrollView) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_drug_use, null);

		// Fields are grouped per drug: drugName1 with dosage1 and dosage2, drugName2 with dosage3
		// and dosage4, drugName3 with dosage5 and dosage6; addDrugUseDetails pairs them the same
		// way.
		this.drugName1 = (EditText) drugUseLayout.findViewById(R.id.flup_sugar_druguse_drugName1);
		this.dosage1 = (EditText) drugUseLayout.findViewById(R.id.flup_sugar_druguse_dosage1);
		this.dosage2 = (EditText) drugUseLayout.findViewById(R.id.flup_sugar_druguse_dosage2);
		this.drugName2 = (EditText) drugUseLayout.findViewById(R.id.flup_sugar_druguse_drugName2);
		this.dosage3 = (EditText) drugUseLayout.findViewById(R.id.flup_sugar_druguse_dosage3);
		this.dosage4 = (EditText) drugUseLayout.findViewById(R.id.flup_sugar_druguse_dosage4);
		this.drugName3 = (EditText) drugUseLayout.findViewById(R.id.flup_sugar_druguse_drugName3);
		this.dosage5 = (EditText) drugUseLayout.findViewById(R.id.flup_sugar_druguse_dosage5);
		this.dosage6 = (EditText) drugUseLayout.findViewById(R.id.flup_sugar_druguse_dosage6);

		layoutContent7.addView(drugUseLayout);
		contentLayout.addView(layoutItem7);

		// 康复情况
		LinearLayout layoutItem8 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LinearLayout.LayoutParams rehabilitationParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rehabilitationParams.setMargins(0, 0, 0, 18);
		layoutItem8.setLayoutParams(rehabilitationParams);
		layoutItem8.setOrientation(LinearLayout.VERTICAL);
		TextView title8 = (TextView) layoutItem8.findViewById(R.id.item_list_flup_pats_sugar_title);
		title8.setText("康复措施");
		LinearLayout layoutContent8 = (LinearLayout) layoutItem8.findViewById(R.id.item_list_flup_pats_sugar_content);
		layoutContent8.removeAllViews();
		// 添加子layout
		LinearLayout rehabilitationLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_rehabilitation, null);
		// The rehabilitation checkboxes use view ids named flup_sugar_transclinic1 to 5.
		this.rehabilitation1 = (CheckBox) rehabilitationLayout.findViewById(R.id.flup_sugar_transclinic1);
		rehabilitation1.setOnCheckedChangeListener(new Rehabilitation1CheckListener(this));
		this.rehabilitation2 = (CheckBox) rehabilitationLayout.findViewById(R.id.flup_sugar_transclinic2);
		rehabilitation2.setOnCheckedChangeListener(new Rehabilitation2CheckListener(this));
		this.rehabilitation3 = (CheckBox) rehabilitationLayout.findViewById(R.id.flup_sugar_transclinic3);
		rehabilitation3.setOnCheckedChangeListener(new Rehabilitation3CheckListener(this));
		this.rehabilitation4 = (CheckBox) rehabilitationLayout.findViewById(R.id.flup_sugar_transclinic4);
		rehabilitation4.setOnCheckedChangeListener(new Rehabilitation4CheckListener(this));
		this.otherRehabilitation = (EditText) rehabilitationLayout.findViewById(R.id.flup_sugar_transclinic5_other);
		layoutContent8.addView(rehabilitationLayout);
		contentLayout.addView(layoutItem8);

		// 转诊
		LinearLayout layoutItem9 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LinearLayout.LayoutParams transClinicParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		transClinicParams.setMargins(0, 0, 0, 18);
		layoutItem9.setLayoutParams(transClinicParams);
		layoutItem9.setOrientation(LinearLayout.VERTICAL);
		TextView title9 = (TextView) layoutItem9.findViewById(R.id.item_list_flup_pats_sugar_title);
		title9.setText("转诊");
		LinearLayout layoutContent9 = (LinearLayout) layoutItem9.findViewById(R.id.item_list_flup_pats_sugar_content);
		layoutContent9.removeAllViews();
		// 添加子layout
		transClinicLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_transclinic, null);
		// Referral yes/no group; the reason and organization fields are read only when the group's
		// text equals "是".
		this.transClinicWhetherGroup = (RadioGroup) transClinicLayout.findViewById(R.id.flup_sugar_transClinic_whether);
		transClinicWhetherGroup.setOnCheckedChangeListener(new TransClinicWhetherCheckListener(this));
		this.transClinicReason = (EditText) transClinicLayout.findViewById(R.id.flup_sugar_transClinic_reason);
		this.transClinicOrganization = (EditText) transClinicLayout.findViewById(R.id.flup_sugar_transClinic_organization);

		layoutContent9.addView(transClinicLayout);
		contentLayout.addView(layoutItem9);

		// 签名
		LinearLayout layoutItem10 = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LinearLayout.LayoutParams signatureParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		signatureParams.setMargins(0, 0, 0, 18);
		layoutItem10.setLayoutParams(signatureParams);
		layoutItem10.setOrientation(LinearLayout.VERTICAL);
		TextView title10 = (TextView) layoutItem10.findViewById(R.id.item_list_flup_pats_sugar_title);
		title10.setVisibility(View.GONE);
		View divide10 = layoutItem10.findViewById(R.id.item_list_flup_pats_sugar_divideLine);
		divide10.setVisibility(View.GONE);
		LinearLayout layoutContent10 = (LinearLayout) layoutItem10.findViewById(R.id.item_list_flup_pats_sugar_content);
		layoutContent10.removeAllViews();
		// 添加子layout
		LinearLayout signatureLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.psychosis_patient_flup_signature, null);

		// The next follow-up date starts as today, stored in "yyyy-MM-dd" form in nextSurveyDate
		// with the Chinese form shown, in the same order as the discharge date above.
		SimpleDateFormat dateFm10 = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate10 = new Date(System.currentTimeMillis());
		String nextDate10 = dateFm10.format(curDate10);
		nextSurveyDateView = (TextView) signatureLayout.findViewById(R.id.flup_sugar_signature_nextSurveyDate);
		this.nextSurveyDate = nextDate10;
		nextDate10 = formatDateChinese(nextDate10);
		nextSurveyDateView.setText(nextDate10);
		nextSurveyDateView.setOnClickListener(new NextSurveyDateClickListener(this));

		layoutContent10.addView(signatureLayout);
		contentLayout.addView(layoutItem10);

		// 保存
		saveButton = (BootstrapButton) this.findViewById(R.id.flup_pats_sugar_save);
		// The save listener is given the activity.
		saveButton.setOnClickListener(new PsychosisSaveClickListener(this));

	}

	/**
	 * Splits a "yyyy-MM-dd" string by fixed positions, using characters 0-3, 5-6 and 8-9, and
	 * never checks the separators. For example, "yyyy-MM-dd" with digits becomes year + "年" +
	 * month + "月" + day + "号". Input shorter than 10 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	static String formatDateChinese(String day) {
		String year = day.substring(0, 4);
		String month = day.substring(5, 7);
		String date = day.substring(8, 10);
		String result = year + "年" + month + "月" + date + "号";
		return result;
	}

	// 症状
	static void addSymptomDetails(PsychosisPatientFlupActivity activity) {
		// The outer test is the OR of the two inner tests, so it only decides whether either inner
		// block can add something.
		if (!StringUtil.isEmpty(activity.symptomText)
				|| !StringUtil.isEmpty(activity.otherSymptom.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(activity.symptomText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("症状");
				// 去掉开头多余的逗号
				if (activity.symptomText.trim().startsWith(",")) {
					// After startsWith(","), indexOf returns 0, so this drops exactly one leading
					// comma: ",A,B" becomes "A,B", but ",,A" becomes ",A".
					int commaIndex = activity.symptomText.trim().indexOf(",");
					detail.setName("症状");
					detail.setValue(activity.symptomText.trim().substring(commaIndex + 1));
				} else {
					detail.setName("症状");
					detail.setValue(activity.symptomText.trim());
				}
				// Symptom choices go out as one joined detail named "症状", not one detail per
				// checkbox.
				activity.details.add(detail);
			}
			// replaceAll("\\s*", "") removes every whitespace character, including inner ones, so
			// "a b" is stored as "ab"; a field holding only spaces counts as empty.
			if (!StringUtil.isEmpty(activity.otherSymptom.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("症状");
				detail.setName("其他症状");
				detail.setValue(activity.otherSymptom.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
		}
	}

	// 患者日常情况
	static void addEverydaySituationDetails(PsychosisPatientFlupActivity activity) {
		// None of these details set a type, unlike the symptom and social-function entries.
		if (!StringUtil.isEmpty(activity.dangerousText) || !StringUtil.isEmpty(activity.selfCareText)
				|| !StringUtil.isEmpty(activity.sleepText) || !StringUtil.isEmpty(activity.dietText)) {
			if (!StringUtil.isEmpty(activity.dangerousText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("危险性");
				detail.setValue(activity.dangerousText);
				activity.details.add(detail);
			}
			// The detail named "自知力" takes its value from selfCareText.
			if (!StringUtil.isEmpty(activity.selfCareText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("自知力");
				detail.setValue(activity.selfCareText);
				activity.details.add(detail);
			}
			// Each of the four texts produces at most one detail, in the fixed order danger,
			// self-care, sleep, diet.
			if (!StringUtil.isEmpty(activity.sleepText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("睡眠情况");
				detail.setValue(activity.sleepText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dietText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("饮食情况");
				detail.setValue(activity.dietText);
				activity.details.add(detail);
			}
		}
	}

	// 社会功能情况
	static void addSocialFunctionDetails(PsychosisPatientFlupActivity activity) {
		// Adds up to five entries typed "社会功能情况", one per non-empty radio text, in the order the
		// groups appear on screen.
		if (!StringUtil.isEmpty(activity.personalLifeText) || !StringUtil.isEmpty(activity.houseworkText)
				|| !StringUtil.isEmpty(activity.productionWorkText) || !StringUtil.isEmpty(activity.learningAbilityText)
				|| !StringUtil.isEmpty(activity.interpersonalText)) {
			if (!StringUtil.isEmpty(activity.personalLifeText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("社会功能情况");
				detail.setName("个人生活料理");
				detail.setValue(activity.personalLifeText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.houseworkText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("社会功能情况");
				detail.setName("家务劳动");
				detail.setValue(activity.houseworkText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.productionWorkText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("社会功能情况");
				detail.setName("生产劳动及工作");
				detail.setValue(activity.productionWorkText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.learningAbilityText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("社会功能情况");
				detail.setName("学习能力");
				detail.setValue(activity.learningAbilityText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.interpersonalText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("社会功能情况");
				detail.setName("社会人际交往");
				detail.setValue(activity.interpersonalText);
				activity.details.add(detail);
			}
		}
	}

	// 家庭社会影响
	static void addFamilyImpactDetails(PsychosisPatientFlupActivity activity) {
		// Enters if the impact choice text or any of the five count fields has non-whitespace
		// content. The count entries are added first and the choice-text entry last, even though
		// the condition lists the choice first.
		if (!StringUtil.isEmpty(activity.familyImpactText)
				|| !StringUtil.isEmpty(activity.mildDisturbance.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.causeTrouble.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.causeAccident.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.autolesion.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.attemptedSuicide.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(activity.mildDisturbance.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("家庭社会影响");
				detail.setName("轻度滋事");
				detail.setValue(activity.mildDisturbance.getText().toString().replaceAll("\\s*", ""));
				// Each count is stored as entered, with whitespace removed and no number check,
				// and carries the unit "次".
				detail.setUnit("次");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.causeTrouble.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("家庭社会影响");
				detail.setName("肇事");
				detail.setValue(activity.causeTrouble.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.causeAccident.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("家庭社会影响");
				detail.setName("肇祸");
				detail.setValue(activity.causeAccident.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.autolesion.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("家庭社会影响");
				detail.setName("自伤");
				detail.setValue(activity.autolesion.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.attemptedSuicide.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("家庭社会影响");
				detail.setName("自杀未遂");
				detail.setValue(activity.attemptedSuicide.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次");
				activity.details.add(detail);
			}
			// familyImpactText is the only part of this section that does not come from the count
			// fields.
			if (!StringUtil.isEmpty(activity.familyImpactText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("家庭社会影响");
				detail.setName("家庭社会影响");
				detail.setValue(activity.familyImpactText);
				activity.details.add(detail);
			}
		}
	}

	// 应对情况
	static void addResponseDetails(PsychosisPatientFlupActivity activity) {
		// Response-section details are added without a type.
		if (!StringUtil.isEmpty(activity.lockedUpText) || !StringUtil.isEmpty(activity.labCheckText)
				|| !StringUtil.isEmpty(activity.complianceText) || !StringUtil.isEmpty(activity.untowardEffectText)
				|| !StringUtil.isEmpty(activity.treatmentEffectText) || !StringUtil.isEmpty(activity.visitClassText)) {
			if (!StringUtil.isEmpty(activity.lockedUpText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("关锁情况");
				detail.setValue(activity.lockedUpText);
				activity.details.add(detail);
			}
			// Chooses the value. When the answer is "有" and detail text was entered, only the
			// stripped detail text is stored, not the word "有". When the answer is "有" with no
			// detail, "有" itself is stored; any other answer is stored as is.
			if (!StringUtil.isEmpty(activity.labCheckText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("实验室检查");
				// 选“有”且填写了内容时记录填写的内容
				if (activity.labCheckText.equals("有")
						&& !StringUtil.isEmpty(activity.labCheckDetail.getText().toString().replaceAll("\\s*", ""))) {
					detail.setValue(activity.labCheckDetail.getText().toString().replaceAll("\\s*", ""));
				} else {
					detail.setValue(activity.labCheckText);
				}
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.complianceText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("服药依从性");
				detail.setValue(activity.complianceText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.untowardEffectText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("药物不良反应");
				// Same rule as the lab check: the adverse-effect detail text replaces "有" only
				// when it is non-empty after whitespace removal.
				if (activity.untowardEffectText.equals("有")
						&& !StringUtil.isEmpty(activity.untowardEffectDetail.getText().toString().replaceAll("\\s*", ""))) {
					detail.setValue(activity.untowardEffectDetail.getText().toString().replaceAll("\\s*", ""));
				} else {
					detail.setValue(activity.untowardEffectText);
				}
				activity.details.add(detail);
			}
			// Treatment effect and visit class are copied as is when non-empty.
			if (!StringUtil.isEmpty(activity.treatmentEffectText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("治疗效果");
				detail.setValue(activity.treatmentEffectText);
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.visitClassText)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("本次随访分类");
				detail.setValue(activity.visitClassText);
				activity.details.add(detail);
			}
		}
	}

	// 住院情况
	static void addHospitalDetails(PsychosisPatientFlupActivity activity) {
		// onCreate fills outDate with today's date, so the outer test passes as long as outDate
		// has not been emptied.
		if (!StringUtil.isEmpty(activity.hospitalStatus) || !StringUtil.isEmpty(activity.outDate)) {
			// The hospitalization status is added whenever it is non-empty, independent of which
			// radio is checked.
			if (!StringUtil.isEmpty(activity.hospitalStatus)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("住院情况");
				detail.setName("住院情况");
				detail.setValue(activity.hospitalStatus);
				activity.details.add(detail);
			}
			// The discharge date is written only while the third hospitalization radio is checked.
			// With any other choice the date held in outDate is left out even though it is set.
			if (activity.hospitalizedRadio.isChecked() && !StringUtil.isEmpty(activity.outDate)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("住院情况");
				detail.setName("末次出院时间");
				detail.setValue(activity.outDate);
				activity.details.add(detail);
			}
		}
	}

	// 用药情况
	static void addDrugUseDetails(PsychosisPatientFlupActivity activity) {
		// Enters if any of the nine drug fields has non-whitespace text; each field then produces
		// at most one detail, so a dose can be recorded without a drug name.
		if (!StringUtil.isEmpty(activity.drugName1.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage1.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage2.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.drugName2.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage3.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage4.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.drugName3.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage5.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.dosage6.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(activity.drugName1.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("药物名称1");
				detail.setValue(activity.drugName1.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
			// In each drug's dosage pair, the first dosage gets the unit "次/日" and the second
			// "mg/次". Both share the name "用法用量N", so the unit is what tells them apart.
			if (!StringUtil.isEmpty(activity.dosage1.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量1");
				detail.setValue(activity.dosage1.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage2.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量1");
				detail.setValue(activity.dosage2.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.drugName2.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("药物名称2");
				detail.setValue(activity.drugName2.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage3.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量2");
				detail.setValue(activity.dosage3.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage4.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量2");
				detail.setValue(activity.dosage4.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.drugName3.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("药物名称3");
				detail.setValue(activity.drugName3.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage5.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量3");
				detail.setValue(activity.dosage5.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.dosage6.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量3");
				detail.setValue(activity.dosage6.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				activity.details.add(detail);
			}
		}
	}

	/**
	 * Ignores the activity argument and delegates to formatDateChinese, so it has the same
	 * 10-character precondition.
	 */
	static String formatDateText(PsychosisPatientFlupActivity activity, String day) {
		return formatDateChinese(day);
	}

	// 康复措施
	static void addRehabilitationDetails(PsychosisPatientFlupActivity activity) {
		// Same structure as addSymptomDetails: the joined checkbox text loses at most one leading
		// comma, and the free-text entry is added separately as "其他康复措施".
		if (!StringUtil.isEmpty(activity.rehabilitationText)
				|| !StringUtil.isEmpty(activity.otherRehabilitation.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(activity.rehabilitationText)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("康复措施");
				// 去掉开头多余的逗号
				if (activity.rehabilitationText.trim().startsWith(",")) {
					int commaIndex = activity.rehabilitationText.trim().indexOf(",");
					detail.setName("康复措施");
					detail.setValue(activity.rehabilitationText.trim().substring(commaIndex + 1));
				} else {
					detail.setName("康复措施");
					detail.setValue(activity.rehabilitationText.trim());
				}
				activity.details.add(detail);
			}
			if (!StringUtil.isEmpty(activity.otherRehabilitation.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("康复措施");
				detail.setName("其他康复措施");
				detail.setValue(activity.otherRehabilitation.getText().toString().replaceAll("\\s*", ""));
				activity.details.add(detail);
			}
		}
	}

	// 转诊
	static void addTransClinicDetails(PsychosisPatientFlupActivity activity) {
		// Because of the trailing AND, the whole test reduces to transClinicText being non-empty.
		// A reason or organization typed without a yes/no choice writes nothing; for example,
		// reason filled and no choice gives zero details.
		if ((!StringUtil.isEmpty(activity.transClinicText)
				|| !StringUtil.isEmpty(activity.transClinicReason.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(activity.transClinicOrganization.getText().toString().replaceAll("\\s*", "")))
				&& !StringUtil.isEmpty(activity.transClinicText)) {
			FlupDetail detail = new FlupDetail();
			detail.setType("转诊");
			detail.setName("是否转诊");
			// The yes/no answer is always the first referral entry, added before reason and
			// organization.
			detail.setValue(activity.transClinicText);
			activity.details.add(detail);
			// 只有选择转诊时才记录原因和机构
			if (activity.transClinicText.equals("是")) {
				// Reason and organization are added only under "是", each only if non-empty after
				// whitespace removal; when the answer is not "是", any text typed into them is
				// dropped.
				if (!StringUtil.isEmpty(activity.transClinicReason.getText().toString().replaceAll("\\s*", ""))) {
					FlupDetail reasonDetail = new FlupDetail();
					reasonDetail.setType("转诊");
					reasonDetail.setName("原因");
					reasonDetail.setValue(activity.transClinicReason.getText().toString().replaceAll("\\s*", ""));
					activity.details.add(reasonDetail);
				}
				if (!StringUtil.isEmpty(activity.transClinicOrganization.getText().toString().replaceAll("\\s*", ""))) {
					FlupDetail organizationDetail = new FlupDetail();
					organizationDetail.setType("转诊");
					organizationDetail.setName("机构及科别");
					organizationDetail.setValue(activity.transClinicOrganization.getText().toString().replaceAll("\\s*", ""));
					activity.details.add(organizationDetail);
				}
			}
		}
	}

	// 显示进度并在后台线程提交随访记录
	static void submitFlup(PsychosisPatientFlupActivity activity) {
		// Shows the title-bar progress view first, then runs SubmitFlupRunnable on a new
		// background thread, passing the activity and its handler; the runnable's results come
		// back through that handler.
		PatientApplication.showProgress(activity.titleProgress);
		SubmitFlupRunnable submitTask = new SubmitFlupRunnable(activity, activity.handler);
		new Thread(submitTask).start();
	}
	
	/**
	 * Initialised when the activity object is constructed, before onCreate runs; the handler is
	 * given this activity.
	 */
	Handler handler = new PsychosisFlupHandler(this);

}
