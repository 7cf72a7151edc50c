/*
 * Shows one expert, taken from DataCache's doctor list at the intent's "position" (default 0).
 * onCreate draws the doctor at once with an empty schedule list, shows the title progress, and
 * starts ExpertDetailLoader on a worker thread that refills that same list. loadData redraws from
 * the list after that. showDoctor is static so that ExpertFragment can reuse it, and it locks the
 * list just as the loader does.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.DoctorInfo;
import com.ek.mobileapp.model.DoctorSchedule;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobilepatient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家介绍: the expert at "position" of DataCache's doctor list, its schedules and the booking button.
 */
public class ExpertActivity extends Activity {
	View progressView;
	DoctorInfo doctor;
	/**
	 * Shared with the loader thread; both showDoctor and ExpertDetailLoader synchronize on this
	 * list before touching it.
	 */
	private final List schedules = new ArrayList();
	private final Handler handler = new ExpertActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert);
		doctor = (DoctorInfo) DataCache.getInstance().getDoctorList().get(getIntent().getIntExtra("position", 0));
		((TextView) findViewById(R.id.custom_title_label)).setText("专家介绍");
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new ExpertCloseListener(this));
		findViewById(R.id.expert_booking).setOnClickListener(new ExpertBookingClickListener(this));
		progressView = findViewById(R.id.title_progress);
		// The first draw runs before the loader has filled the list, so the schedule line reads 暂无
		// until loadData runs.
		showDoctor(getWindow().getDecorView(), doctor, schedules);
		PatientApplication.showProgress(progressView);
		new Thread(new ExpertDetailLoader(doctor, schedules, handler)).start();
	}

	void loadData() {
		showDoctor(getWindow().getDecorView(), doctor, schedules);
	}

	/** Fills the views of expert_detail under root. */
	static void showDoctor(View root, DoctorInfo doctor, List schedules) {
		((TextView) root.findViewById(R.id.expert_name)).setText(doctor.getName());
		((TextView) root.findViewById(R.id.expert_title)).setText(doctor.getTitle() + "  " + doctor.getDeptName());
		((TextView) root.findViewById(R.id.expert_intro)).setText(doctor.getIntro());
		// With two schedules the text is 出诊时间: followed by one "date time" line for each; with
		// none it is 出诊时间: 暂无.
		StringBuilder text = new StringBuilder("出诊时间:");
		synchronized (schedules) {
			for (Object o : schedules) {
				DoctorSchedule s = (DoctorSchedule) o;
				text.append("\n").append(s.getDate()).append(" ").append(s.getTime());
			}
			if (schedules.isEmpty())
				text.append(" 暂无");
		}
		((TextView) root.findViewById(R.id.expert_schedule)).setText(text);
	}
}
