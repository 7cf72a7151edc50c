/*
 * Builds and runs an Android form screen for a follow-up record of a patient with a malignant
 * tumour, in four stacked sections: first visit, treating hospitals, first surgery, and revocation
 * with survival status. onCreate inflates each section into one shared wrapper layout and gives
 * every date opener, radio group, check box and the spinner its own listener object that holds
 * this activity. Choices live in String fields, and hospital and surgery text is read straight
 * from the EditText fields. The static add*Details helpers turn each non-empty value into a
 * FlupDetail name/value entry appended to detailList. saveDetails shows title-bar progress and
 * runs SaveFlupRunnable on a new thread with the activity's handler.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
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
 * Nearly every field is package-private rather than private, so the listener classes and
 * SaveFlupRunnable in this package, which all receive the activity, can reach the views and the
 * collected strings directly.
 */
public class FlupOfTheriomaPatsActivity extends FragmentActivity {
    EditText firstSurgHospEdit;
    EditText hospNoEdit;
    EditText pathNoEdit;
    EditText transferPartEdit;
    EditText familyRelationEdit;
    EditText tumorDegreeEdit;

    /**
     * Each date TextView is paired with a String field of the same topic. The add*Details helpers
     * read only the String, so a date counts as entered only once that field is non-empty,
     * whatever the TextView shows.
     */
    TextView firstSymptomDateDialogOpener;
    String firstSymptomDate;
    TextView firstVisitDateDialogOpener;
    String firstVisitDate;
    TextView firstSurgicalDateDialogOpener;
    String firstSurgicalDate;
    TextView cancelDateDialogOpener;
    String cancelDate;
    TextView deathDateDialogOpener;
    String deathDate;
    TextView existDateDialogOpener;
    String existDate;

    /**
     * Built together with the activity and passed to SaveFlupRunnable in saveDetails, so the
     * background save thread gets a reference to it.
     */
    Handler handler = new ActivityHandler(this);

    /**
     * The inflated content of each of the four sections, kept so their child controls can be
     * looked up after the views are added to the screen.
     */
    ScrollView firstSurgicalView;
    LinearLayout firstInterviewView;
    LinearLayout cancelView;
    private LinearLayout treatHospView;

    /**
     * Up to three hospital names per treatment kind (surgery, chemotherapy, radiotherapy).
     * addTreatHospDetails merges each group of three into a single comma-joined entry.
     */
    EditText surgicalHosp1Edit;
    EditText surgicalHosp2Edit;
    EditText surgicalHosp3Edit;

    EditText chemHosp1Edit;
    EditText chemHosp2Edit;
    EditText chemHosp3Edit;

    EditText radiHosp1Edit;
    EditText radiHosp2Edit;
    EditText radiHosp3Edit;

    /**
     * The radio groups and check boxes of the first-visit and first-surgery sections. Their
     * listeners get the activity, and the matching String fields below are what the helpers
     * actually read.
     */
    private RadioGroup treatTypesGroup;
    private CheckBox surgicalCheck;
    private CheckBox chemotherapyCheck;
    private CheckBox radiotherapyCheck;
    private CheckBox tradMedicineCheck;
    private CheckBox immuneCheck;
    private CheckBox interposeCheck;
    private CheckBox sympTreatCheck;
    private CheckBox throughTreatCheck;
    private CheckBox otherTreatCheck;
    private RadioGroup firstSurgPropertyGroup;
    private RadioGroup firstSurgTransferGroup;
    private RadioGroup tumorHistoryGroup;
    private RadioGroup currSituationGroup;

    private CheckBox guideSupervisionCheck;
    private CheckBox guideUseDrugCheck;
    private CheckBox guideEatCheck;
    private CheckBox guideRecoveryCheck;
    private CheckBox guideBedCheck;
    private CheckBox guideInHospCheck;
    private CheckBox guideVisitCheck;
    private Spinner gradeSpinner;

    /**
     * A raw ArrayAdapter over the fixed Karnofsky score labels that fill the grade spinner.
     */
    private ArrayAdapter gradeAdapter;

    private RadioGroup deathReasonGroup;
    private RadioGroup deathAddressGroup;

    CheckBox misdiagnoseCheck;
    CheckBox refusalCheck;
    CheckBox hermitCheck;
    CheckBox nonlocalCheck;
    CheckBox otherRevokeCheck;



    private TextView titleLabel;
    private Button leftTitleButton;
    private LinearLayout contentLayout;

    /**
     * Today's date formatted as yyyy-MM-dd in onCreate, the same layout toChineseDate slices by
     * character position.
     */
    String currentDate;
    private BootstrapButton saveButton;
    String patientName;
    String patientIdNo;
    DatePopup datePopup;
    /**
     * The progress indicator in the custom title bar, which saveDetails turns on through
     * PatientApplication.showProgress before the save thread starts.
     */
    View titleProgressView;


    //--------for data
    //首次访视及首次手术内容
    String treatmentStatus = "";
    /**
     * Collected answers, read by the add*Details helpers. An empty value means "not answered", and
     * no FlupDetail is produced for it.
     */
    String treatmentItems = "";
    String firstSurgProperty = "";
    String transferStatus = "";
    String tumorFamilyHistory = "";
    String currentStatus = "";
    String guidanceContent = "";
    String karnofskyScore = "";

    //撤销管理
    String cancelReason = "";

    //生存情况
    String deathReason = "";
    String deathPlace = "";


    /**
     * A raw list of FlupDetail entries. The four add*Details helpers only append to it, each in
     * its own fixed field order, so the final order depends on the order the helpers are called
     * in.
     */
    List detailList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The patient id and name come from the launching Intent's "idNo" and "name" extras. They
        // are null if the caller did not supply them.
        super.onCreate(savedInstanceState);

        patientIdNo = this.getIntent().getStringExtra("idNo");
        patientName = this.getIntent().getStringExtra("name");

        // requestWindowFeature must run before setContentView. Android rejects window features
        // requested after content is added, so this order can't be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.flup_pats_sugar);



        // The left title button gets a close listener, and the title label is set to the form's
        // heading, because the standard title bar was removed above.
        titleProgressView = findViewById(R.id.title_progress);
        leftTitleButton = (Button) findViewById(R.id.custom_title_btn_left);
        leftTitleButton.setOnClickListener(new CloseClickListener(this));

        titleLabel = (TextView) findViewById(R.id.custom_title_label);
        titleLabel.setText("恶性肿瘤患者随访记录表");

        contentLayout = (LinearLayout) findViewById(R.id.rl_flup_pats_sugar_content);
        // The padding is in raw pixels: 18 on the left, right and bottom, and none on top.
        contentLayout.setPadding(18,0,18,18);
        // The container is emptied before the four sections are added, so only the views built
        // below appear in it, in the order they are added.
        contentLayout.removeAllViews();

        // The pattern must stay yyyy-MM-dd, because toChineseDate reads the year, month and day at
        // fixed offsets 0–4, 5–7 and 8–10.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = sdfDate.format(new Date());

        // These accumulating strings are set back to empty for every creation of the screen. The
        // helpers skip empty values, so an untouched section produces no entries.
        treatmentItems = "";
        guidanceContent = "";
        karnofskyScore = "";

        //撤销管理
        cancelReason = "";

        //----------------------------------------
        //首次访视内容
        LinearLayout itemFlupRegister = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(0,0,0,18);
        itemFlupRegister.setLayoutParams(lp1);
        itemFlupRegister.setOrientation(LinearLayout.VERTICAL);

        TextView listFlupRegisterTitle = (TextView) itemFlupRegister.findViewById(R.id.item_list_flup_pats_sugar_title);
        listFlupRegisterTitle.setText("首次访视内容");

        // The wrapper's content area is cleared before the section body is added, so the body
        // inflated below is its only child.
        LinearLayout listFlupRegisterContent = (LinearLayout)itemFlupRegister.findViewById(R.id.item_list_flup_pats_sugar_content);
        listFlupRegisterContent.removeAllViews();

        // The first-visit body holds two date openers, a treatment-status radio group and nine
        // treatment check boxes. Each gets its own listener constructed with this activity.
        firstInterviewView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_therioma_firstinterview, null);

        firstSymptomDateDialogOpener = (TextView) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_firstSympAppearDate);
        firstSymptomDateDialogOpener.setOnClickListener(new FirstSympDateClickListener(this));

        firstVisitDateDialogOpener = (TextView) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_firstVisitDate);
        firstVisitDateDialogOpener.setOnClickListener(new FirstVisitDateClickListener(this));

        // The treatment-status radio group feeds treatmentStatus, which addFirstInterviewDetails
        // reads.
        treatTypesGroup = (RadioGroup) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_treatTypes);
        treatTypesGroup.setOnCheckedChangeListener(new TreatTypesCheckListener(this));

        // The nine treatment check boxes feed treatmentItems. That value is read after a single
        // leading comma is stripped, so it is handled as comma-separated text.
        surgicalCheck = (CheckBox) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_surgical);
        surgicalCheck.setOnCheckedChangeListener(new SurgicalCheckListener(this));

        chemotherapyCheck = (CheckBox) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_chemotherapy);
        chemotherapyCheck.setOnCheckedChangeListener(new ChemotherapyCheckListener(this));

        radiotherapyCheck = (CheckBox) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_radiotherapy);
        radiotherapyCheck.setOnCheckedChangeListener(new RadiotherapyCheckListener(this));

        tradMedicineCheck = (CheckBox) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_tradMedicine);
        tradMedicineCheck.setOnCheckedChangeListener(new TradMedicineCheckListener(this));

        immuneCheck = (CheckBox) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_immune);
        immuneCheck.setOnCheckedChangeListener(new ImmuneCheckListener(this));

        interposeCheck = (CheckBox) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_interpose);
        interposeCheck.setOnCheckedChangeListener(new InterposeCheckListener(this));

        sympTreatCheck = (CheckBox) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_sympTreat);
        sympTreatCheck.setOnCheckedChangeListener(new SympTreatCheckListener(this));

        throughTreatCheck = (CheckBox) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_throughTreat);
        throughTreatCheck.setOnCheckedChangeListener(new ThroughTreatCheckListener(this));

        otherTreatCheck = (CheckBox) firstInterviewView.findViewById(R.id.flup_therioma_fitstInterview_otherTreat);
        otherTreatCheck.setOnCheckedChangeListener(new OtherTreatCheckListener(this));

        // The body is placed inside the wrapper, and the wrapper is then added to the screen. The
        // four sections follow the same order, which fixes how they are laid out vertically.
        listFlupRegisterContent.addView(firstInterviewView);

        contentLayout.addView(itemFlupRegister);

        //-------------------------------------------------------------------------

        LinearLayout itemFlupControl = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
        // The second section repeats the wrapper setup of the first one but keeps its title
        // visible.
        LinearLayout.LayoutParams lpItemControl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpItemControl.setMargins(0,0,0,18);
        itemFlupControl.setLayoutParams(lpItemControl);
        itemFlupControl.setOrientation(LinearLayout.VERTICAL);//设置布局内容垂直显示

        TextView listFlupControlTitle = (TextView)itemFlupControl.findViewById(R.id.item_list_flup_pats_sugar_title);
        listFlupControlTitle.setText("治疗医院名称");

        LinearLayout listFlupControlContent = (LinearLayout)itemFlupControl.findViewById(R.id.item_list_flup_pats_sugar_content);
        listFlupControlContent.removeAllViews();

        // The treating-hospital body holds only plain EditText fields with no listeners.
        // addTreatHospDetails reads their text directly when it runs.
        treatHospView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_therioma_treathosp, null);


        // The three fields per treatment kind are kept in order 1, 2, 3, and addTreatHospDetails
        // joins the non-empty ones in that same order.
        surgicalHosp1Edit = (EditText) treatHospView.findViewById(R.id.flup_therioma_treatHosp_surgicalHosp);
        surgicalHosp2Edit = (EditText) treatHospView.findViewById(R.id.flup_therioma_treatHosp_surgicalHosp2);
        surgicalHosp3Edit = (EditText) treatHospView.findViewById(R.id.flup_therioma_treatHosp_surgicalHosp3);

        chemHosp1Edit = (EditText) treatHospView.findViewById(R.id.flup_therioma_treatHosp_chemHosp);
        chemHosp2Edit = (EditText) treatHospView.findViewById(R.id.flup_therioma_treatHosp_chemHosp2);
        chemHosp3Edit = (EditText) treatHospView.findViewById(R.id.flup_therioma_treatHosp_chemHosp3);

        radiHosp1Edit = (EditText) treatHospView.findViewById(R.id.flup_therioma_treatHosp_radiHosp);
        radiHosp2Edit = (EditText) treatHospView.findViewById(R.id.flup_therioma_treatHosp_radiHosp2);
        radiHosp3Edit = (EditText) treatHospView.findViewById(R.id.flup_therioma_treatHosp_radiHosp3);


        listFlupControlContent.addView(treatHospView);

        contentLayout.addView(itemFlupControl);


        //----------------------------------------------

        LinearLayout itemFlupDoctor = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
        // The third section uses the wrapper too, but its title and divider are set to GONE, so
        // the first-surgery body shows with no heading of its own.
        LinearLayout.LayoutParams lpItemDoctor = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpItemDoctor.setMargins(0,0,0,18);
        itemFlupDoctor.setLayoutParams(lpItemDoctor);
        itemFlupDoctor.setOrientation(LinearLayout.VERTICAL);//设置布局内容垂直显示

        TextView listFlupDoctorTitle = (TextView)itemFlupDoctor.findViewById(R.id.item_list_flup_pats_sugar_title);
        listFlupDoctorTitle.setVisibility(View.GONE);
        // The divider view is looked up by id in the shared wrapper layout and hidden along with
        // the title.
        View divideLine = itemFlupDoctor.findViewById(R.id.item_list_flup_pats_sugar_divideLine);
        divideLine.setVisibility(View.GONE);

        LinearLayout listFlupDoctorContent = (LinearLayout)itemFlupDoctor.findViewById(R.id.item_list_flup_pats_sugar_content);
        listFlupDoctorContent.removeAllViews();

        // Unlike the other sections, this body is a ScrollView, so the cast must match the root of
        // that layout.
        firstSurgicalView = (ScrollView) getLayoutInflater().inflate(R.layout.item_list_flup_therioma_firstsurgical, null);

        // These six text fields are read with all whitespace removed in addFirstSurgicalDetails.
        firstSurgHospEdit = (EditText) firstSurgicalView.findViewById(R.id.flup_therioma_firstSurgical_hosp);
        hospNoEdit = (EditText) firstSurgicalView.findViewById(R.id.flup_therioma_firstSurgical_patientId);
        pathNoEdit = (EditText) firstSurgicalView.findViewById(R.id.flup_therioma_firstSurgical_pathNo);
        transferPartEdit = (EditText) firstSurgicalView.findViewById(R.id.flup_therioma_firstSurgical_transferPart);
        familyRelationEdit = (EditText) firstSurgicalView.findViewById(R.id.flup_therioma_firstSurgical_relationship);
        tumorDegreeEdit = (EditText) firstSurgicalView.findViewById(R.id.flup_therioma_firstSurgical_tumorDegree);

        // The spinner supplies the Karnofsky score. Its choices come from the local array below
        // instead of a resource.
        gradeSpinner = (Spinner) firstSurgicalView.findViewById(R.id.flup_therioma_firstSurgical_grade);
        // Index 0 is a "please choose" placeholder, and indexes 1 to 11 are the scores from 100
        // down to 0 in steps of 10, each with its description.
        final String[] kpsItems = {"-------请选择-------",
                "100分:一切正常，无不适或病症;",
                "90分:能进行正常活动，有轻微病症;",
                "80分:勉强可以进行正常活动，有些症状和体征;",
                "70分:生活可以自理，但不能维持正常活动和工作;",
                "60分:生活偶需帮助，但能照顾大部分私人的需求;",
                "50分:需要别人更多的帮助和经常的医疗护理;",
                "40分:失去生活能力，需要特别照顾;",
                "30分:严重失去活动力，要住医院，但暂未有死亡威胁;",
                "20分:病重，需住院及积极支持治疗;",
                "10分:垂危;",
                "0分:死亡;"
        };
        // The standard platform layouts are used for the closed spinner row and for its drop-down
        // rows.
        gradeAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, kpsItems);
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The prompt is the heading shown when the spinner opens its choices as a dialog.
        gradeSpinner.setPrompt("肿瘤患者卡氏评分标准:");
        gradeSpinner.setAdapter(gradeAdapter);
        // SpinnerItemSelectedListener receives the activity, and karnofskyScore is the field
        // addFirstSurgicalDetails later turns into the score entry.
        gradeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));



        firstSurgicalDateDialogOpener = (TextView) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_firstSurgDate);
        // This opener feeds firstSurgicalDate, one of the String fields that
        // addFirstSurgicalDetails checks.
        firstSurgicalDateDialogOpener.setOnClickListener(new FirstDateDialogOpener(this));

        // The four radio groups of this section feed firstSurgProperty, transferStatus,
        // tumorFamilyHistory and currentStatus.
        firstSurgPropertyGroup = (RadioGroup) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_firstSurgProperty);
        firstSurgPropertyGroup.setOnCheckedChangeListener(new FirstSurgPropertyListener(this));

        firstSurgTransferGroup = (RadioGroup) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_transferTypes);
        firstSurgTransferGroup.setOnCheckedChangeListener(new TransferTypesListener(this));

        tumorHistoryGroup = (RadioGroup) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_tumorHistory);
        tumorHistoryGroup.setOnCheckedChangeListener(new TumorHistoryListener(this));

        currSituationGroup = (RadioGroup) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_currSituation);
        currSituationGroup.setOnCheckedChangeListener(new CurrSituationListener(this));


        // The seven guidance check boxes feed guidanceContent. Like treatmentItems, it is read
        // after one leading comma is stripped.
        guideSupervisionCheck = (CheckBox) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_guide_supervision);
        guideSupervisionCheck.setOnCheckedChangeListener(new GuideSupervisionCheckListener(this));

        guideUseDrugCheck = (CheckBox) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_guide_useDrug);
        guideUseDrugCheck.setOnCheckedChangeListener(new GuideUseDrugCheckListener(this));

        guideEatCheck = (CheckBox) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_guide_eat);
        guideEatCheck.setOnCheckedChangeListener(new GuideEatCheckListener(this));

        guideRecoveryCheck = (CheckBox) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_guide_recovery);
        guideRecoveryCheck.setOnCheckedChangeListener(new GuideRecoveryCheckListener(this));

        guideBedCheck = (CheckBox) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_guide_bed);
        guideBedCheck.setOnCheckedChangeListener(new GuideBedCheckListener(this));

        guideInHospCheck = (CheckBox) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_guide_inHosp);
        guideInHospCheck.setOnCheckedChangeListener(new GuideInHospCheckListener(this));

        guideVisitCheck = (CheckBox) firstSurgicalView.findViewById(R.id.flup_therioma_fitstSurgical_guide_visit);
        guideVisitCheck.setOnCheckedChangeListener(new GuideVisitCheckListener(this));


        // The first-surgery body is added to the hidden-title wrapper, and that wrapper becomes
        // the third section.
        listFlupDoctorContent.addView(firstSurgicalView);

        contentLayout.addView(itemFlupDoctor);
        //----------------------------------------------

        LinearLayout itemFlupAddress = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_pats_sugar, null);
        // The fourth section also hides its title and divider, the same way as the third.
        LinearLayout.LayoutParams lpItemAddress = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpItemAddress.setMargins(0,0,0,18);
        itemFlupAddress.setLayoutParams(lpItemAddress);
        itemFlupAddress.setOrientation(LinearLayout.VERTICAL);//设置布局内容垂直显示

        TextView listFlupAddressTitle = (TextView)itemFlupAddress.findViewById(R.id.item_list_flup_pats_sugar_title);
        listFlupAddressTitle.setVisibility(View.GONE);

        View divideLine2 = itemFlupAddress.findViewById(R.id.item_list_flup_pats_sugar_divideLine);
        divideLine2.setVisibility(View.GONE);

        LinearLayout txtFlupAddressContent = (LinearLayout)itemFlupAddress.findViewById(R.id.item_list_flup_pats_sugar_content);
        txtFlupAddressContent.removeAllViews();

        // One body holds both the revocation inputs and the survival inputs, and addRevokeDetails
        // reports them together.
        cancelView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_list_flup_therioma_revoke, null);

        // The revocation date opener feeds cancelDate.
        cancelDateDialogOpener = (TextView) cancelView.findViewById(R.id.flup_therioma_revoke_revokeDate);
        cancelDateDialogOpener.setOnClickListener(new CancelDateDialogOpener(this));

        // The five revocation-reason check boxes feed cancelReason, which is reported as-is with
        // no comma stripping.
        misdiagnoseCheck = (CheckBox) cancelView.findViewById(R.id.flup_therioma_revoke_misdiagnose);
        misdiagnoseCheck.setOnCheckedChangeListener(new MisdiagnoseCheckListener(this));

        refusalCheck = (CheckBox) cancelView.findViewById(R.id.flup_therioma_revoke_refusal);
        refusalCheck.setOnCheckedChangeListener(new RefusalCheckListener(this));

        hermitCheck = (CheckBox) cancelView.findViewById(R.id.flup_therioma_revoke_hermit);
        hermitCheck.setOnCheckedChangeListener(new HermitCheckListener(this));

        nonlocalCheck = (CheckBox) cancelView.findViewById(R.id.flup_therioma_revoke_nonlocal);
        nonlocalCheck.setOnCheckedChangeListener(new NonlocalCheckListener(this));

        otherRevokeCheck = (CheckBox) cancelView.findViewById(R.id.flup_therioma_revoke_other);
        otherRevokeCheck.setOnCheckedChangeListener(new OtherRevokeCheckListener(this));

        // The death date, death reason, death place and survival date openers and groups feed
        // deathDate, deathReason, deathPlace and existDate.
        deathDateDialogOpener = (TextView) cancelView.findViewById(R.id.flup_therioma_revoke_deathDate);
        deathDateDialogOpener.setOnClickListener(new DeathDateClickListener(this));

        deathReasonGroup = (RadioGroup) cancelView.findViewById(R.id.flup_therioma_revoke_deathReason);
        deathReasonGroup.setOnCheckedChangeListener(new DeathReasonListener(this));

        deathAddressGroup = (RadioGroup) cancelView.findViewById(R.id.flup_therioma_revoke_deathAddress);
        deathAddressGroup.setOnCheckedChangeListener(new DeathAddressListener(this));

        existDateDialogOpener = (TextView) cancelView.findViewById(R.id.flup_therioma_revoke_existDate);
        existDateDialogOpener.setOnClickListener(new ExistDateClickListener(this));

        // After this section is added, the screen holds all four sections in their final order.
        txtFlupAddressContent.addView(cancelView);

        contentLayout.addView(itemFlupAddress);

        // The save button sits in the activity layout itself, not in a section, so it is looked up
        // from the activity.
        saveButton = (BootstrapButton)findViewById(R.id.flup_pats_sugar_save);
        saveButton.setOnClickListener(new RefreshClickListener(this));



    }

    // 将 yyyy-MM-dd 格式的日期转为 yyyy年MM月dd号
    static String toChineseDate(FlupOfTheriomaPatsActivity activity, String date) {
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        return year + "年" + month + "月" + day + "号";
    }

    //首次访视内容
    static void addFirstInterviewDetails(FlupOfTheriomaPatsActivity activity) {
        if (!StringUtil.isEmpty(activity.firstSymptomDate) || !StringUtil.isEmpty(activity.firstVisitDate)
                || !StringUtil.isEmpty(activity.treatmentStatus) || !StringUtil.isEmpty(activity.treatmentItems)) {
            // Each value gets its own FlupDetail with the same type and a fixed name, added in the
            // order symptom date, visit date, treatment status, treatment items.
            if (!StringUtil.isEmpty(activity.firstSymptomDate)) {
                FlupDetail detail = new FlupDetail();
                detail.setType("首次访视内容");
                detail.setName("首次出现症状日期");
                detail.setValue(activity.firstSymptomDate);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.firstVisitDate)) {
                FlupDetail detail = new FlupDetail();
                detail.setType("首次访视内容");
                detail.setName("首次就诊日期");
                detail.setValue(activity.firstVisitDate);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.treatmentStatus)) {
                FlupDetail detail = new FlupDetail();
                detail.setType("首次访视内容");
                detail.setName("治疗情况");
                detail.setValue(activity.treatmentStatus);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.treatmentItems)) {
                FlupDetail detail = new FlupDetail();
                detail.setType("首次访视内容");
                // 去掉开头多余的逗号
                if (activity.treatmentItems.trim().startsWith(",")) {
                    int commaIndex = activity.treatmentItems.trim().indexOf(",");
                    detail.setName("治疗项目");
                    detail.setValue(activity.treatmentItems.trim().substring(commaIndex + 1));
                } else {
                    detail.setName("治疗项目");
                    detail.setValue(activity.treatmentItems.trim());
                }
                activity.detailList.add(detail);
            }
        }
    }

    //治疗医院名称：每类医院的非空输入用逗号连接
    static void addTreatHospDetails(FlupOfTheriomaPatsActivity activity) {
        // The regex \s* removes every whitespace character, including spaces inside a name, so "A
        // B" becomes "AB". A field holding only spaces becomes empty and is skipped.
        String surgical1 = activity.surgicalHosp1Edit.getText().toString().replaceAll("\\s*", "");
        String surgical2 = activity.surgicalHosp2Edit.getText().toString().replaceAll("\\s*", "");
        String surgical3 = activity.surgicalHosp3Edit.getText().toString().replaceAll("\\s*", "");
        String chem1 = activity.chemHosp1Edit.getText().toString().replaceAll("\\s*", "");
        String chem2 = activity.chemHosp2Edit.getText().toString().replaceAll("\\s*", "");
        String chem3 = activity.chemHosp3Edit.getText().toString().replaceAll("\\s*", "");
        String radi1 = activity.radiHosp1Edit.getText().toString().replaceAll("\\s*", "");
        String radi2 = activity.radiHosp2Edit.getText().toString().replaceAll("\\s*", "");
        String radi3 = activity.radiHosp3Edit.getText().toString().replaceAll("\\s*", "");
        if (!StringUtil.isEmpty(surgical1) || !StringUtil.isEmpty(surgical2) || !StringUtil.isEmpty(surgical3)
                || !StringUtil.isEmpty(chem1) || !StringUtil.isEmpty(chem2) || !StringUtil.isEmpty(chem3)
                || !StringUtil.isEmpty(radi1) || !StringUtil.isEmpty(radi2) || !StringUtil.isEmpty(radi3)) {
            // The nested branches cover the seven non-empty combinations of three fields. The
            // first field present leads, and any later ones follow after commas.
            if (!StringUtil.isEmpty(surgical1)) {
                if (!StringUtil.isEmpty(surgical2)) {
                    if (!StringUtil.isEmpty(surgical3)) {
                        FlupDetail detail = new FlupDetail();
                        detail.setType("治疗医院名称");
                        detail.setName("手术医院");
                        detail.setValue(surgical1 + "," + surgical2 + "," + surgical3);
                        activity.detailList.add(detail);
                    } else {
                        FlupDetail detail = new FlupDetail();
                        detail.setType("治疗医院名称");
                        detail.setName("手术医院");
                        detail.setValue(surgical1 + "," + surgical2);
                        activity.detailList.add(detail);
                    }
                } else if (!StringUtil.isEmpty(surgical3)) {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("手术医院");
                    detail.setValue(surgical1 + "," + surgical3);
                    activity.detailList.add(detail);
                } else {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("手术医院");
                    detail.setValue(surgical1);
                    activity.detailList.add(detail);
                }
            } else if (!StringUtil.isEmpty(surgical2)) {
                if (!StringUtil.isEmpty(surgical3)) {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("手术医院");
                    detail.setValue(surgical2 + "," + surgical3);
                    activity.detailList.add(detail);
                } else {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("手术医院");
                    detail.setValue(surgical2);
                    activity.detailList.add(detail);
                }
            } else if (!StringUtil.isEmpty(surgical3)) {
                FlupDetail detail = new FlupDetail();
                detail.setType("治疗医院名称");
                detail.setName("手术医院");
                detail.setValue(surgical3);
                activity.detailList.add(detail);
            }
            // The chemotherapy group repeats the surgical branching with the same type and a
            // chemotherapy name.
            if (!StringUtil.isEmpty(chem1)) {
                if (!StringUtil.isEmpty(chem2)) {
                    if (!StringUtil.isEmpty(chem3)) {
                        FlupDetail detail = new FlupDetail();
                        detail.setType("治疗医院名称");
                        detail.setName("化疗医院");
                        detail.setValue(chem1 + "," + chem2 + "," + chem3);
                        activity.detailList.add(detail);
                    } else {
                        FlupDetail detail = new FlupDetail();
                        detail.setType("治疗医院名称");
                        detail.setName("化疗医院");
                        detail.setValue(chem1 + "," + chem2);
                        activity.detailList.add(detail);
                    }
                } else if (!StringUtil.isEmpty(chem3)) {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("化疗医院");
                    detail.setValue(chem1 + "," + chem3);
                    activity.detailList.add(detail);
                } else {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("化疗医院");
                    detail.setValue(chem1);
                    activity.detailList.add(detail);
                }
            } else if (!StringUtil.isEmpty(chem2)) {
                if (!StringUtil.isEmpty(chem3)) {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("化疗医院");
                    detail.setValue(chem2 + "," + chem3);
                    activity.detailList.add(detail);
                } else {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("化疗医院");
                    detail.setValue(chem2);
                    activity.detailList.add(detail);
                }
            } else if (!StringUtil.isEmpty(chem3)) {
                FlupDetail detail = new FlupDetail();
                detail.setType("治疗医院名称");
                detail.setName("化疗医院");
                detail.setValue(chem3);
                activity.detailList.add(detail);
            }
            // The radiotherapy group follows the same branching, so a maintainer changing the join
            // rule must change all three groups alike.
            if (!StringUtil.isEmpty(radi1)) {
                if (!StringUtil.isEmpty(radi2)) {
                    if (!StringUtil.isEmpty(radi3)) {
                        FlupDetail detail = new FlupDetail();
                        detail.setType("治疗医院名称");
                        detail.setName("放疗医院");
                        detail.setValue(radi1 + "," + radi2 + "," + radi3);
                        activity.detailList.add(detail);
                    } else {
                        FlupDetail detail = new FlupDetail();
                        detail.setType("治疗医院名称");
                        detail.setName("放疗医院");
                        detail.setValue(radi1 + "," + radi2);
                        activity.detailList.add(detail);
                    }
                } else if (!StringUtil.isEmpty(radi3)) {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("放疗医院");
                    detail.setValue(radi1 + "," + radi3);
                    activity.detailList.add(detail);
                } else {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("放疗医院");
                    detail.setValue(radi1);
                    activity.detailList.add(detail);
                }
            } else if (!StringUtil.isEmpty(radi2)) {
                if (!StringUtil.isEmpty(radi3)) {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("放疗医院");
                    detail.setValue(radi2 + "," + radi3);
                    activity.detailList.add(detail);
                } else {
                    FlupDetail detail = new FlupDetail();
                    detail.setType("治疗医院名称");
                    detail.setName("放疗医院");
                    detail.setValue(radi2);
                    activity.detailList.add(detail);
                }
            } else if (!StringUtil.isEmpty(radi3)) {
                FlupDetail detail = new FlupDetail();
                detail.setType("治疗医院名称");
                detail.setName("放疗医院");
                detail.setValue(radi3);
                activity.detailList.add(detail);
            }
        }
    }

    //首次手术内容
    static void addFirstSurgicalDetails(FlupOfTheriomaPatsActivity activity) {
        String firstSurgHosp = activity.firstSurgHospEdit.getText().toString().replaceAll("\\s*", "");
        String hospNo = activity.hospNoEdit.getText().toString().replaceAll("\\s*", "");
        String pathNo = activity.pathNoEdit.getText().toString().replaceAll("\\s*", "");
        String transferPart = activity.transferPartEdit.getText().toString().replaceAll("\\s*", "");
        String familyRelation = activity.familyRelationEdit.getText().toString().replaceAll("\\s*", "");
        String tumorDegree = activity.tumorDegreeEdit.getText().toString().replaceAll("\\s*", "");
        // Thirteen values are checked, and the section is skipped entirely only when every one of
        // them is empty.
        if (!StringUtil.isEmpty(firstSurgHosp) || !StringUtil.isEmpty(hospNo) || !StringUtil.isEmpty(pathNo)
                || !StringUtil.isEmpty(activity.firstSurgicalDate) || !StringUtil.isEmpty(activity.firstSurgProperty)
                || !StringUtil.isEmpty(activity.transferStatus) || !StringUtil.isEmpty(transferPart)
                || !StringUtil.isEmpty(activity.tumorFamilyHistory) || !StringUtil.isEmpty(familyRelation)
                || !StringUtil.isEmpty(tumorDegree) || !StringUtil.isEmpty(activity.currentStatus)
                || !StringUtil.isEmpty(activity.guidanceContent) || !StringUtil.isEmpty(activity.karnofskyScore)) {
            // Entries here and in addRevokeDetails get only a name and a value. setType is not
            // called, unlike in the first two helpers.
            if (!StringUtil.isEmpty(firstSurgHosp)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("首次手术医院");
                detail.setValue(firstSurgHosp);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(hospNo)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("住院号");
                detail.setValue(hospNo);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(pathNo)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("病理号");
                detail.setValue(pathNo);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.firstSurgicalDate)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("首次手术日期");
                detail.setValue(activity.firstSurgicalDate);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.firstSurgProperty)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("首次手术性质");
                detail.setValue(activity.firstSurgProperty);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.transferStatus)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("有无转移");
                detail.setValue(activity.transferStatus);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(transferPart)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("转移部位");
                detail.setValue(transferPart);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.tumorFamilyHistory)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("肿瘤家族史");
                detail.setValue(activity.tumorFamilyHistory);
                activity.detailList.add(detail);
            }
            // Family relation and tumour kind are reported on their own, whether or not the
            // family-history radio group was answered.
            if (!StringUtil.isEmpty(familyRelation)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("如有家族史，关系称谓");
                detail.setValue(familyRelation);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(tumorDegree)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("如有家族史，瘤别");
                detail.setValue(tumorDegree);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.currentStatus)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("目前情况");
                detail.setValue(activity.currentStatus);
                activity.detailList.add(detail);
            }
            // The guidance text goes through the same single-leading-comma strip as
            // treatmentItems.
            if (!StringUtil.isEmpty(activity.guidanceContent)) {
                FlupDetail detail = new FlupDetail();
                // 去掉开头多余的逗号
                if (activity.guidanceContent.trim().startsWith(",")) {
                    int commaIndex = activity.guidanceContent.trim().indexOf(",");
                    detail.setName("指导内容");
                    detail.setValue(activity.guidanceContent.trim().substring(commaIndex + 1));
                } else {
                    detail.setName("指导内容");
                    detail.setValue(activity.guidanceContent.trim());
                }
                activity.detailList.add(detail);
            }
            // karnofskyScore is reported exactly as it was stored.
            if (!StringUtil.isEmpty(activity.karnofskyScore)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("卡氏评分");
                detail.setValue(activity.karnofskyScore);
                activity.detailList.add(detail);
            }
        }
    }

    //撤销管理及生存情况
    static void addRevokeDetails(FlupOfTheriomaPatsActivity activity) {
        if (!StringUtil.isEmpty(activity.cancelDate) || !StringUtil.isEmpty(activity.cancelReason)
                || !StringUtil.isEmpty(activity.deathDate) || !StringUtil.isEmpty(activity.deathReason)
                || !StringUtil.isEmpty(activity.deathPlace) || !StringUtil.isEmpty(activity.existDate)) {
            if (!StringUtil.isEmpty(activity.cancelDate)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("撤销管理日期");
                detail.setValue(activity.cancelDate);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.cancelReason)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("撤销原因");
                detail.setValue(activity.cancelReason);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.deathDate)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("死亡日期");
                detail.setValue(activity.deathDate);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.deathReason)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("死亡原因");
                detail.setValue(activity.deathReason);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.deathPlace)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("死亡地点");
                detail.setValue(activity.deathPlace);
                activity.detailList.add(detail);
            }
            if (!StringUtil.isEmpty(activity.existDate)) {
                FlupDetail detail = new FlupDetail();
                detail.setName("生存期");
                detail.setValue(activity.existDate);
                activity.detailList.add(detail);
            }
        }
    }

    // 显示标题栏进度并在后台线程保存随访记录
    static void saveDetails(FlupOfTheriomaPatsActivity activity) {
        // Progress is shown on the calling thread before the worker starts, so the indicator is up
        // for the whole save.
        PatientApplication.showProgress(activity.titleProgressView);
        // The runnable gets the activity, and with it detailList and the form fields, plus the
        // handler. The collected data has to be in place before this call.
        SaveFlupRunnable saveRunnable = new SaveFlupRunnable(activity, activity.handler);
        // A fresh, unpooled thread is started for every save call, so each call starts its own
        // save.
        new Thread(saveRunnable).start();
    }
}
