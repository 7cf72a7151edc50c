/*
 * Booking screen for one expert. onCreate reads empNo, shows the title progress view and starts
 * ClinicDoctorLoader, which fills doctor, registrants and DataCache's schedule list and then
 * signals ClinicDoctorHandler. The handler calls showSchedules to fill the single-choice slot list
 * and the registrant spinner. The book button calls book, which starts ClinicBookRunnable with the
 * chosen schedule and registrant ids. List and spinner positions index straight into DataCache's
 * schedule list and registrants, so both must stay unchanged between showSchedules and book.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.DoctorInfo;
import com.ek.mobileapp.model.DoctorSchedule;
import com.ek.mobileapp.model.Registrants;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobileapp.util.UiHelper;
import com.ek.mobilepatient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约挂号: the schedules of the expert "empNo"; the user picks a slot and one of their registrants.
 */
public class ClinicDoctorActivity extends Activity {
	String empNo;
	View progressView;
	DoctorInfo doctor;
	List registrants;
	ListView scheduleList;
	Spinner registrantSpinner;
	private final Handler handler = new ClinicDoctorHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clinic_doctor);
		empNo = getIntent().getStringExtra("empNo");
		((TextView) findViewById(R.id.custom_title_label)).setText("预约挂号");
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new ClinicDoctorCloseListener(this));
		progressView = findViewById(R.id.title_progress);
		scheduleList = (ListView) findViewById(R.id.clinic_schedule_list);
		registrantSpinner = (Spinner) findViewById(R.id.clinic_registrant);
		findViewById(R.id.clinic_submit).setOnClickListener(new ClinicBookClickListener(this));
		PatientApplication.showProgress(progressView);
		new Thread(new ClinicDoctorLoader(this, handler)).start();
	}

	/** Shows the doctor, the slots of DataCache's schedule list and the registrants' names. */
	void showSchedules() {
		((TextView) findViewById(R.id.clinic_doctor)).setText(doctor.getName() + "  " + doctor.getTitle() + "  "
				+ doctor.getDeptName());
		List<String> slots = new ArrayList<String>();
		for (Object o : DataCache.getInstance().getScheduleList()) {
			DoctorSchedule s = (DoctorSchedule) o;
			// One row per slot, e.g. date "D", time "T" and fee 10 give "D T  挂号费10元".
			slots.add(s.getDate() + " " + s.getTime() + "  挂号费" + s.getFee() + "元");
		}
		// Single-choice rows let getCheckedItemPosition in book report the picked slot.
		scheduleList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, slots));
		List<String> names = new ArrayList<String>();
		for (Object o : registrants)
			names.add(((Registrants) o).getName());
		registrantSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names));
		// The empty spinner is still set; book shows the same prompt if the user tries to book.
		if (names.isEmpty())
			UiHelper.showToast(this, "请先添加就诊人");
	}

	/** Books the checked slot for the selected registrant. */
	void book() {
		int slot = scheduleList.getCheckedItemPosition();
		// With no row checked the result is INVALID_POSITION; this is tested first, so a user with
		// neither a slot nor a registrant sees the slot prompt.
		if (slot == ListView.INVALID_POSITION) {
			UiHelper.showToast(this, "请选择就诊时段");
		} else if (registrants == null || registrants.isEmpty()) {
			UiHelper.showToast(this, "请先添加就诊人");
		} else {
			DoctorSchedule s = (DoctorSchedule) DataCache.getInstance().getScheduleList().get(slot);
			// The spinner position matches the index in registrants because showSchedules built
			// the names in list order.
			Registrants r = (Registrants) registrants.get(registrantSpinner.getSelectedItemPosition());
			PatientApplication.showProgress(progressView);
			new Thread(new ClinicBookRunnable(this, handler, s.getId(), r.getId())).start();
		}
	}
}
