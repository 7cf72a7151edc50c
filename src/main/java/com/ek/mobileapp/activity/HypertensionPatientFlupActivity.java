/*
 * Builds a hypertension patient follow-up form and turns what the user enters into a flat list of
 * FlupDetail entries. onCreate reads the patient's id number and name from the launching Intent,
 * then stacks seven section blocks into one content layout, keeping a field for every input.
 * Checkbox and radio-group listeners, the date view's click listener and the save button's
 * listener are each constructed with this activity. The add…Details methods read the current
 * inputs and string fields, skip blank values, and append entries with type, name, value and
 * optional unit to the shared flupDetails list. submitFlup shows progress and starts
 * FlupSubmitTask on a new thread, handing it the activity's handler.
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
import android.widget.LinearLayout.LayoutParams;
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

/**
 * Every input is held as a field so the add methods can read it after onCreate; all view fields
 * are null until onCreate has run, so an add method called earlier would throw
 * NullPointerException.
 */
public class HypertensionPatientFlupActivity extends FragmentActivity {

	/**
	 * Filled from the Intent extras "idNo" and "name"; getStringExtra returns null when an extra
	 * is absent, so both may be null.
	 */
	String idNo;
	String patientName;

	DatePopup datePopup;
	/**
	 * Progress indicator in the title bar, found in onCreate and passed to
	 * PatientApplication.showProgress by submitFlup.
	 */
	View progressView;

	private Button leftTitleButton;
	private TextView titleLabel;
	/**
	 * Looked up on the activity's root layout rather than inside a section body.
	 */
	private BootstrapButton saveButton;
	private LinearLayout contentLayout;
	
	/**
	 * Nine symptom checkboxes, each given its own listener class in onCreate.
	 */
	private CheckBox symptomBox1;
	CheckBox symptomBox2;
	CheckBox symptomBox3;
	CheckBox symptomBox4;
	CheckBox symptomBox5;
	CheckBox symptomBox6;
	CheckBox symptomBox7;
	CheckBox symptomBox8;
	CheckBox symptomBox9;

	/**
	 * Vital-sign inputs read only by addSignDetails.
	 */
	EditText bloodPressureInput;
	EditText weightInput;
	EditText bodyMassIndexInput;
	EditText heartRateInput;
	EditText otherSignInput;
	
	/**
	 * Lifestyle text inputs read only by addLifeGuideDetails.
	 */
	EditText smokeAmountInput;
	EditText alcoholAmountInput;
	EditText sportFrequencyInput;
	EditText sportMinutesInput;
	
	/**
	 * Both read by addResponseDetails; the detail text is used only when adverseReaction equals
	 * "有".
	 */
	EditText auxiliaryCheckInput;
	EditText badResponseDetailInput;
	
	/**
	 * Four drug rows of name, per-day frequency and per-dose amount; the fourth row uses
	 * otherDrugNameInput as its name.
	 */
	EditText drugName1Input;
	EditText drugFrequency1Input;
	EditText drugAmount1Input;
	EditText drugName2Input;
	EditText drugFrequency2Input;
	EditText drugAmount2Input;
	EditText drugName3Input;
	EditText drugFrequency3Input;
	EditText drugAmount3Input;
	EditText otherDrugNameInput;
	EditText drugFrequency4Input;
	EditText drugAmount4Input;
	
	/**
	 * Referral inputs read only by addTransClinicDetails.
	 */
	EditText transferReasonInput;
	EditText transferOrganizationInput;
	
	/**
	 * Receives entries from every add method in call order; nothing in this class clears it, so
	 * calling an add method twice appends its entries twice.
	 */
	List flupDetails = new ArrayList();
	
	/**
	 * Set to today's date in yyyy-MM-dd form during onCreate, the form formatDate expects; the
	 * TextView shows the formatted version.
	 */
	String surveyDate = "";
	
	/**
	 * addSymptomDetail removes one leading comma, so ",a,b" is stored as "a,b".
	 */
	String symptomNotes = "";
	
    /**
     * Each radio group pairs with a string field that starts empty; the add methods treat an empty
     * string as no answer and skip that entry.
     */
    private RadioGroup saltGroup;
	String saltStatus = "";
	private RadioGroup adjustmentGroup;
    String mentalAdjustment = "";
    private RadioGroup activityGroup;
    String medicationCompliance = "";
	
	private RadioGroup medicationDependenceGroup;
	String drugAdherence = "";
	
	private RadioGroup badResponseGroup;
	String adverseReaction = "";
	
	/**
	 * The two classification groups end up merged into one entry by addResponseDetails.
	 */
	private RadioGroup visitClassifyGroup;
	private RadioGroup visitClassify2Group;
	String visitClass1 = "";
	String visitClass2 = "";
	
	/**
	 * Unlike the other section bodies, which stay local to onCreate, these two remain reachable as
	 * fields.
	 */
	LinearLayout lifeguideLayout;
	LinearLayout responseLayout;
	/**
	 * Shows surveyDate formatted; its click listener is constructed with this activity.
	 */
	TextView nextSurveyDateView;
	
	// Turns a yyyy-MM-dd date into the form shown on screen
	static String formatDate(String date) {
		// Fixed positions: characters 0-3 are the year, 5-6 the month, 8-9 the day, so whatever
		// sits at positions 4 and 7 is ignored. Input shorter than 10 characters throws
		// StringIndexOutOfBoundsException, and null throws NullPointerException.
		String year = date.substring(0, 4);
		String month = date.substring(5, 7);
		String day = date.substring(8, 10);
		// Substrings are copied as they are, so a month "03" stays "03" with its leading zero.
		return year + "年" + month + "月" + day + "号";
	}

	// Adds the checked symptoms, without a leading comma, as one detail
	void addSymptomDetail() {
		// An empty symptomNotes adds nothing, so a symptom entry appears only when some symptom
		// text was recorded.
		if (!StringUtil.isEmpty(symptomNotes) && !StringUtil.isEmpty(symptomNotes)) {
			FlupDetail detail = new FlupDetail();
			detail.setType("症状");
			// Trimming first lets a leading space before the comma still be stripped; indexOf
			// returns 0 here, so exactly one comma goes and ",,a" becomes ",a".
			if (symptomNotes.trim().startsWith(",")) {
				int index = symptomNotes.trim().indexOf(",");
				detail.setName("症状");
				detail.setValue(symptomNotes.trim().substring(index + 1));
			} else {
				detail.setName("症状");
				detail.setValue(symptomNotes.trim());
			}
			flupDetails.add(detail);
		}
	}

	/**
	 * Appends one entry typed "体征" per non-blank input, in fixed order bloodPressureInput,
	 * weightInput, bodyMassIndexInput, heartRateInput, otherSignInput. Values have all whitespace
	 * removed, so "120 / 80" is stored as "120/80", and an input holding only spaces counts as
	 * blank.
	 */
	void addSignDetails() {
		// The outer test passes when any input is non-blank; each inner test repeats its own
		// check, so the entries produced match what the inner checks alone would give.
		if (!StringUtil.isEmpty(heartRateInput.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(bloodPressureInput.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(weightInput.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(bodyMassIndexInput.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(otherSignInput.getText().toString().replaceAll("\\s*", ""))) {
			// Only the first two entries carry units, mmHg and kg; body mass index, heart rate and
			// other sign leave the unit unset.
			if (!StringUtil.isEmpty(bloodPressureInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("血压");
				detail.setValue(bloodPressureInput.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mmHg");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(weightInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("体重");
				detail.setValue(weightInput.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("kg");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(bodyMassIndexInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("体质指数");
				detail.setValue(bodyMassIndexInput.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(heartRateInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("心率");
				detail.setValue(heartRateInput.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(otherSignInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("体征");
				detail.setName("其他体征");
				detail.setValue(otherSignInput.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
		}
	}

	/**
	 * Appends entries typed "生活方式指导": the four text inputs with their units first, then
	 * saltStatus, mentalAdjustment and medicationCompliance, each only when non-blank.
	 */
	void addLifeGuideDetails() {
		if (!StringUtil.isEmpty(mentalAdjustment) || !StringUtil.isEmpty(medicationCompliance)
				|| !StringUtil.isEmpty(saltStatus)
				|| !StringUtil.isEmpty(smokeAmountInput.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(alcoholAmountInput.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(sportFrequencyInput.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(sportMinutesInput.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(smokeAmountInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("日吸烟量");
				detail.setValue(smokeAmountInput.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("支");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(alcoholAmountInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("日饮酒量");
				detail.setValue(alcoholAmountInput.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("两");
				flupDetails.add(detail);
			}
			// Both sport inputs use the name "运动" and are told apart only by unit, times per week
			// versus minutes per time.
			if (!StringUtil.isEmpty(sportFrequencyInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("运动");
				detail.setValue(sportFrequencyInput.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/周");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(sportMinutesInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("运动");
				detail.setValue(sportMinutesInput.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("分钟/次");
				flupDetails.add(detail);
			}
			// The radio-choice strings are stored as they are, without the whitespace removal
			// applied to text inputs.
			if (!StringUtil.isEmpty(saltStatus)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("摄盐情况（咸淡）");
				detail.setValue(saltStatus);
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(mentalAdjustment)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("心里调整");
				detail.setValue(mentalAdjustment);
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(medicationCompliance)) {
				FlupDetail detail = new FlupDetail();
				detail.setType("生活方式指导");
				detail.setName("遵医行为");
				detail.setValue(medicationCompliance);
				flupDetails.add(detail);
			}
		}
	}

	/**
	 * Appends entries for the auxiliary check text, drug adherence, adverse reaction and visit
	 * classification. None of these entries gets a type, so each carries only a name and a value.
	 */
	void addResponseDetails() {
		if (!StringUtil.isEmpty(drugAdherence) || !StringUtil.isEmpty(adverseReaction)
				|| !StringUtil.isEmpty(visitClass1) || !StringUtil.isEmpty(visitClass2)
				|| !StringUtil.isEmpty(auxiliaryCheckInput.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(auxiliaryCheckInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setName("辅助检查*");
				detail.setValue(auxiliaryCheckInput.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugAdherence)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("服药依从性");
				detail.setValue(drugAdherence);
				flupDetails.add(detail);
			}
			// The detail text is read only while this choice is non-empty; with no choice,
			// anything typed in badResponseDetailInput is dropped.
			if (!StringUtil.isEmpty(adverseReaction)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("药物不良反应");
				// A described reaction replaces the plain "yes" answer
				if (adverseReaction.equals("有")
						&& !StringUtil.isEmpty(badResponseDetailInput.getText().toString().replaceAll("\\s*", ""))) {
					// Example: choice "有" with detail text "a b" stores "ab"; with blank detail
					// text the bare "有" is stored.
					detail.setValue(badResponseDetailInput.getText().toString().replaceAll("\\s*", ""));
				} else {
					// Any choice other than "有" is stored as is and the detail text is ignored.
					detail.setValue(adverseReaction);
				}
				flupDetails.add(detail);
			}
			// Both set gives "x,y" with the first group's value first; only one set gives that
			// value alone; neither set adds no entry.
			if (!StringUtil.isEmpty(visitClass1)) {
				FlupDetail detail = new FlupDetail();
				if (!StringUtil.isEmpty(visitClass2)) {
					detail.setName("此次随访分类");
					detail.setValue(visitClass1 + "," + visitClass2);
				} else {
					detail.setName("此次随访分类");
					detail.setValue(visitClass1);
				}
				flupDetails.add(detail);
			} else if (!StringUtil.isEmpty(visitClass2)) {
				FlupDetail detail = new FlupDetail();
				detail.setName("此次随访分类");
				detail.setValue(visitClass2);
				flupDetails.add(detail);
			}
		}
	}

	/**
	 * Appends entries typed "用药情况" for up to four rows, each in the order name, frequency, amount.
	 * Frequencies get unit 次/日, amounts mg/次, names none. A partly filled row still emits its
	 * filled fields, so a frequency can appear without its drug name.
	 */
	void addDrugUseDetails() {
		if (!StringUtil.isEmpty(drugName1Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugFrequency1Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugAmount1Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugName2Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugFrequency2Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugAmount2Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugName3Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugFrequency3Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugAmount3Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(otherDrugNameInput.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugFrequency4Input.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(drugAmount4Input.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(drugName1Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("药物名称1");
				detail.setValue(drugName1Input.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugFrequency1Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量1");
				detail.setValue(drugFrequency1Input.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugAmount1Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量1");
				detail.setValue(drugAmount1Input.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugName2Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("药物名称2");
				detail.setValue(drugName2Input.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugFrequency2Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量2");
				detail.setValue(drugFrequency2Input.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugAmount2Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量2");
				detail.setValue(drugAmount2Input.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugName3Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("药物名称3");
				detail.setValue(drugName3Input.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugFrequency3Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量3");
				detail.setValue(drugFrequency3Input.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugAmount3Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量3");
				detail.setValue(drugAmount3Input.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				flupDetails.add(detail);
			}
			// The fourth row's name entry is labelled "其他药物" instead of a numbered name, while its
			// frequency and amount keep the numbered label 用法用量4.
			if (!StringUtil.isEmpty(otherDrugNameInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("其他药物");
				detail.setValue(otherDrugNameInput.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugFrequency4Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量4");
				detail.setValue(drugFrequency4Input.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("次/日");
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(drugAmount4Input.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("用药情况");
				detail.setName("用法用量4");
				detail.setValue(drugAmount4Input.getText().toString().replaceAll("\\s*", ""));
				detail.setUnit("mg/次");
				flupDetails.add(detail);
			}
		}
	}

	/**
	 * Appends up to two entries typed "转诊", reason before organization, each only when its input
	 * is non-blank after whitespace removal.
	 */
	void addTransClinicDetails() {
		if (!StringUtil.isEmpty(transferReasonInput.getText().toString().replaceAll("\\s*", ""))
				|| !StringUtil.isEmpty(transferOrganizationInput.getText().toString().replaceAll("\\s*", ""))) {
			if (!StringUtil.isEmpty(transferReasonInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("转诊");
				detail.setName("原因");
				detail.setValue(transferReasonInput.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
			if (!StringUtil.isEmpty(transferOrganizationInput.getText().toString().replaceAll("\\s*", ""))) {
				FlupDetail detail = new FlupDetail();
				detail.setType("转诊");
				detail.setName("机构及科别");
				detail.setValue(transferOrganizationInput.getText().toString().replaceAll("\\s*", ""));
				flupDetails.add(detail);
			}
		}
	}

	// Shows the progress indicator and sends the record on a background thread
	void submitFlup() {
		PatientApplication.showProgress(progressView);
		// handler is assigned by a field initializer during construction, so it is already set
		// whenever this method runs.
		FlupSubmitTask task = new FlupSubmitTask(this, handler);
		// Each call shows progress again and starts a separate thread with its own task.
		new Thread(task).start();
	}

	/**
	 * Constructed with this activity and handed to every FlupSubmitTask created in submitFlup.
	 */
	Handler handler = new FlupHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		this.idNo = intent.getStringExtra("idNo");
		this.patientName = intent.getStringExtra("name");

		// requestWindowFeature must come before setContentView; Android throws if a window feature
		// is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.flup_pats_sugar);
		progressView = findViewById(R.id.title_progress);
		
		leftTitleButton = (Button) findViewById(R.id.custom_title_btn_left);
		// The back button's listener is constructed with this activity.
		leftTitleButton.setOnClickListener(new BackClickListener(this));
		
		titleLabel = (TextView)findViewById(R.id.custom_title_label);
		titleLabel.setText("高血压患者随访记录表");
		
		contentLayout = (LinearLayout) findViewById(R.id.rl_flup_pats_sugar_content);
		// setPadding takes pixels, so 18 is raw pixels, not density-independent units.
		contentLayout.setPadding(18, 0, 18, 18);
		// Clears any children declared in the layout so only the sections built below appear.
		contentLayout.removeAllViews();

		// Inflating with a null parent drops the root's XML layout parameters, which is why each
		// wrapper gets explicit LayoutParams right after.
		LinearLayout subLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		// FILL_PARENT is the older name for MATCH_PARENT and has the same value.
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 18);
		subLayout.setLayoutParams(params);
		subLayout.setOrientation(LinearLayout.VERTICAL);
		TextView subCategoryLabelView = (TextView) subLayout.findViewById(R.id.item_list_flup_pats_sugar_title);
		subCategoryLabelView.setText("症状");
		LinearLayout contentSubLayout = (LinearLayout) subLayout.findViewById(R.id.item_list_flup_pats_sugar_content);
		contentSubLayout.removeAllViews();

		// Each of the nine checkboxes is found by id in the symptom body and gets a distinct
		// listener class built with this activity.
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.hypertension_patient_flup_symptom, null);
		symptomBox1 = (CheckBox) layout.findViewById(R.id.flup_sugar_symptom1);
		symptomBox1.setOnCheckedChangeListener(new Symptom1CheckListener(this));
		symptomBox2 = (CheckBox) layout.findViewById(R.id.flup_sugar_symptom2);
		symptomBox2.setOnCheckedChangeListener(new Symptom2CheckListener(this));
		symptomBox3 = (CheckBox) layout.findViewById(R.id.flup_sugar_symptom3);
		symptomBox3.setOnCheckedChangeListener(new Symptom3CheckListener(this));
		symptomBox4 = (CheckBox) layout.findViewById(R.id.flup_sugar_symptom4);
		symptomBox4.setOnCheckedChangeListener(new Symptom4CheckListener(this));
		symptomBox5 = (CheckBox) layout.findViewById(R.id.flup_sugar_symptom5);
		symptomBox5.setOnCheckedChangeListener(new Symptom5CheckListener(this));
		symptomBox6 = (CheckBox) layout.findViewById(R.id.flup_sugar_symptom6);
		symptomBox6.setOnCheckedChangeListener(new Symptom6CheckListener(this));
		symptomBox7 = (CheckBox) layout.findViewById(R.id.flup_sugar_symptom7);
		symptomBox7.setOnCheckedChangeListener(new Symptom7CheckListener(this));
		symptomBox8 = (CheckBox) layout.findViewById(R.id.flup_sugar_symptom8);
		symptomBox8.setOnCheckedChangeListener(new Symptom8CheckListener(this));
		symptomBox9 = (CheckBox) layout.findViewById(R.id.flup_sugar_symptom9);
		symptomBox9.setOnCheckedChangeListener(new Symptom9CheckListener(this));
		contentSubLayout.addView(layout);
		contentLayout.addView(subLayout);
		
		LinearLayout subLayoutSign = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LayoutParams paramsSign = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		paramsSign.setMargins(0, 0, 0, 18);
		subLayoutSign.setLayoutParams(paramsSign);
		subLayoutSign.setOrientation(LinearLayout.VERTICAL);
		TextView subCategoryLabelSignView = (TextView) subLayoutSign
				.findViewById(R.id.item_list_flup_pats_sugar_title);
		subCategoryLabelSignView.setText("体征");
		LinearLayout contentSubSignLayout = (LinearLayout) subLayoutSign
				.findViewById(R.id.item_list_flup_pats_sugar_content);
		contentSubSignLayout.removeAllViews();
		
		// The sign body only supplies the five text inputs; no listeners are attached to them.
		LinearLayout layoutSign = (LinearLayout) getLayoutInflater().inflate(R.layout.hypertension_patient_flup_sign, null);
		bloodPressureInput = (EditText)layoutSign.findViewById(R.id.flup_sugar_sign_bloodPressure);
		weightInput = (EditText)layoutSign.findViewById(R.id.flup_sugar_sign_weight);
		bodyMassIndexInput = (EditText)layoutSign.findViewById(R.id.flup_sugar_sign_consIndex);
		heartRateInput = (EditText)layoutSign.findViewById(R.id.flup_sugar_sign_heart_rate);
		otherSignInput = (EditText)layoutSign.findViewById(R.id.flup_sugar_sign_other);
		contentSubSignLayout.addView(layoutSign);
		contentLayout.addView(subLayoutSign);
		
		LinearLayout subLayoutLifeguide = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LayoutParams paramsLifeguide = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		paramsLifeguide.setMargins(0, 0, 0, 18);
		subLayoutLifeguide.setLayoutParams(paramsLifeguide);
		subLayoutLifeguide.setOrientation(LinearLayout.VERTICAL);
		TextView subCategoryLabelLifeguideView = (TextView) subLayoutLifeguide
				.findViewById(R.id.item_list_flup_pats_sugar_title);
		subCategoryLabelLifeguideView.setText("生活方式指导");
		LinearLayout contentSubLifeguideLayout = (LinearLayout) subLayoutLifeguide
				.findViewById(R.id.item_list_flup_pats_sugar_content);
		contentSubLifeguideLayout.removeAllViews();
		
		// Kept in a field, unlike most section bodies.
		lifeguideLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.hypertension_patient_flup_lifeguide, null);
		smokeAmountInput = (EditText)lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_smoke);
		alcoholAmountInput = (EditText)lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_alcohol);
		sportFrequencyInput = (EditText)lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_sport1);
		sportMinutesInput = (EditText)lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_sport2);
		// Three radio groups in the lifestyle body, each with a listener constructed with this
		// activity.
		saltGroup = (RadioGroup)lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_brackish);
		saltGroup.setOnCheckedChangeListener(new SaltIntakeChangeListener(this));
		adjustmentGroup = (RadioGroup)lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_adjust_types);
		adjustmentGroup.setOnCheckedChangeListener(new AdjustmentChangeListener(this));
		activityGroup = (RadioGroup)lifeguideLayout.findViewById(R.id.flup_sugar_lifeguide_action_types);
		activityGroup.setOnCheckedChangeListener(new ActivityChangeListener(this));
		contentSubLifeguideLayout.addView(lifeguideLayout);
		contentLayout.addView(subLayoutLifeguide);
		
		LinearLayout subLayoutResponse = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LayoutParams paramsResponse = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		paramsResponse.setMargins(0, 0, 0, 18);
		subLayoutResponse.setLayoutParams(paramsResponse);
		subLayoutResponse.setOrientation(LinearLayout.VERTICAL);
		TextView subCategoryLabelResponseView = (TextView) subLayoutResponse.findViewById(R.id.item_list_flup_pats_sugar_title);
		// This block and the signature block hide both the wrapper's title and divider, so their
		// bodies appear without a heading.
		subCategoryLabelResponseView.setVisibility(View.GONE);
		View dividerResponseView = subLayoutResponse.findViewById(R.id.item_list_flup_pats_sugar_divideLine);
		dividerResponseView.setVisibility(View.GONE);
		LinearLayout contentSubResponseLayout = (LinearLayout) subLayoutResponse.findViewById(R.id.item_list_flup_pats_sugar_content);
		contentSubResponseLayout.removeAllViews();
		
		responseLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.hypertension_patient_flup_response, null);
		auxiliaryCheckInput = (EditText)responseLayout.findViewById(R.id.flup_sugar_response_accheck);
		// The adverse-reaction detail input lives in the same response body as its radio group.
		badResponseDetailInput = (EditText)responseLayout.findViewById(R.id.radio_badResponse_yes_content);
		medicationDependenceGroup = (RadioGroup)responseLayout.findViewById(R.id.flup_sugar_response_dependence);
		medicationDependenceGroup.setOnCheckedChangeListener(new MedicationDependenceChangeListener(this));
		badResponseGroup = (RadioGroup)responseLayout.findViewById(R.id.flup_sugar_response_badResponse);
		badResponseGroup.setOnCheckedChangeListener(new BadResponseChangeListener(this));
		visitClassifyGroup = (RadioGroup)responseLayout.findViewById(R.id.flup_sugar_response_classify);
		visitClassifyGroup.setOnCheckedChangeListener(new VisitClassifyChangeListener(this));
		visitClassify2Group = (RadioGroup)responseLayout.findViewById(R.id.flup_sugar_response_classify2);
		visitClassify2Group.setOnCheckedChangeListener(new VisitClassify2ChangeListener(this));
		contentSubResponseLayout.addView(responseLayout);
		contentLayout.addView(subLayoutResponse);
		
		LinearLayout subLayoutDrug = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LayoutParams paramsDrug = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		paramsDrug.setMargins(0, 0, 0, 18);
		subLayoutDrug.setLayoutParams(paramsDrug);
		subLayoutDrug.setOrientation(LinearLayout.VERTICAL);
		TextView subCategoryLabelDrugView = (TextView) subLayoutDrug
				.findViewById(R.id.item_list_flup_pats_sugar_title);
		subCategoryLabelDrugView.setText("用药情况");
		LinearLayout contentSubDrugLayout = (LinearLayout) subLayoutDrug
				.findViewById(R.id.item_list_flup_pats_sugar_content);
		contentSubDrugLayout.removeAllViews();
		
		// The drug body's root is a ScrollView, unlike the LinearLayout roots elsewhere; a
		// different root type in that layout file would throw ClassCastException here.
		ScrollView drugLayout = (ScrollView) getLayoutInflater().inflate(R.layout.hypertension_patient_flup_druguse, null);
		// Ids map by position: dosage1 to dosage8 alternate frequency then amount for rows one to
		// four, so dosage2 feeds drugAmount1Input and dosage7 feeds drugFrequency4Input.
		drugName1Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_drugName1);
		drugFrequency1Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_dosage1);
		drugAmount1Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_dosage2);
		drugName2Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_drugName2);
		drugFrequency2Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_dosage3);
		drugAmount2Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_dosage4);
		drugName3Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_drugName3);
		drugFrequency3Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_dosage5);
		drugAmount3Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_dosage6);
		otherDrugNameInput = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_otherDrugName);
		drugFrequency4Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_dosage7);
		drugAmount4Input = (EditText)drugLayout.findViewById(R.id.flup_sugar_druguse_dosage8);
		contentSubDrugLayout.addView(drugLayout);
		contentLayout.addView(subLayoutDrug);
		
		LinearLayout subLayoutTransClinic = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LayoutParams paramsTransClinic = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		paramsTransClinic.setMargins(0, 0, 0, 18);
		subLayoutTransClinic.setLayoutParams(paramsTransClinic);
		subLayoutTransClinic.setOrientation(LinearLayout.VERTICAL);
		TextView subCategoryLabelTransClinicView = (TextView) subLayoutTransClinic
				.findViewById(R.id.item_list_flup_pats_sugar_title);
		subCategoryLabelTransClinicView.setText("转诊");
		LinearLayout contentSubTransClinicLayout = (LinearLayout) subLayoutTransClinic
				.findViewById(R.id.item_list_flup_pats_sugar_content);
		contentSubTransClinicLayout.removeAllViews();
		
		// Only the referral reason and organization inputs are taken from this body.
		LinearLayout transClinicLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.hypertension_patient_flup_transclinic, null);
		transferReasonInput = (EditText) transClinicLayout.findViewById(R.id.flup_sugar_transClinic_reason);
		transferOrganizationInput = (EditText) transClinicLayout.findViewById(R.id.flup_sugar_transClinic_organization);
		contentSubTransClinicLayout.addView(transClinicLayout);
		contentLayout.addView(subLayoutTransClinic);
		
		LinearLayout subLayoutSignature = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
		LayoutParams paramsSignature = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		paramsSignature.setMargins(0, 0, 0, 18);
		subLayoutSignature.setLayoutParams(paramsSignature);
		// Unlike the other wrappers, this one's orientation is not set here, so it keeps whatever
		// its layout file declares.
		TextView subCategoryLabelSignatureView = (TextView) subLayoutSignature.findViewById(R.id.item_list_flup_pats_sugar_title);
		subCategoryLabelSignatureView.setVisibility(View.GONE);
		View dividerSignatureView = subLayoutSignature.findViewById(R.id.item_list_flup_pats_sugar_divideLine);
		dividerSignatureView.setVisibility(View.GONE);
		LinearLayout contentSubSignatureLayout = (LinearLayout)subLayoutSignature.findViewById(R.id.item_list_flup_pats_sugar_content);
		contentSubSignatureLayout.removeAllViews();
		
		LinearLayout signatureLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.hypertension_patient_flup_signature, null);
		
		// The yyyy-MM-dd pattern matches formatDate's fixed positions; SimpleDateFormat uses the
		// device's default time zone to decide today's date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String nowTime = format.format(new Date());
		
		nextSurveyDateView = (TextView)signatureLayout.findViewById(R.id.flup_sugar_signature_nextSurveyDate);
		// surveyDate and the displayed text both start at today, so the date stays today's unless
		// surveyDate is changed later.
		surveyDate= nowTime;
        nextSurveyDateView.setText(formatDate(nowTime));
        nextSurveyDateView.setOnClickListener(new SurveyDatePickListener(this));
        
		contentSubSignatureLayout.addView(signatureLayout);
		contentLayout.addView(subLayoutSignature);
		
		// Its listener is constructed with this activity, like the other listeners here.
		saveButton = (BootstrapButton)findViewById(R.id.flup_pats_sugar_save);
		saveButton.setOnClickListener(new SaveClickListener(this));
		
	}

}
