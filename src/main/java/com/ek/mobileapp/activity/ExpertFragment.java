/*
 * Shows the same expert details as ExpertActivity inside a fragment. The doctor comes from
 * DataCache's doctor list at the "position" argument. onCreateView draws through
 * ExpertActivity.showDoctor into this fragment's view, then starts ExpertDetailLoader, which fills
 * the locked schedules list and reports to ExpertFragmentHandler. loadData redraws from that list.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ek.mobileapp.model.DoctorInfo;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobilepatient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 of QuestionActivity: the expert at "position" of DataCache's doctor list, as ExpertActivity shows it.
 */
public class ExpertFragment extends Fragment {
	DoctorInfo doctor;
	private View view;
	private final List schedules = new ArrayList();
	private final Handler handler = new ExpertFragmentHandler(this);

	static ExpertFragment newInstance(int position) {
		ExpertFragment f = new ExpertFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// view must be assigned before loadData, because showDoctor looks up every field under it.
		view = inflater.inflate(R.layout.expert_detail, container, false);
		doctor = (DoctorInfo) DataCache.getInstance().getDoctorList().get(getArguments().getInt("position"));
		view.findViewById(R.id.expert_booking).setOnClickListener(new ExpertFragmentBookingListener(this));
		loadData();
		// The thread starts after the first draw, so the schedule line first reads 暂无.
		new Thread(new ExpertDetailLoader(doctor, schedules, handler)).start();
		return view;
	}

	void loadData() {
		ExpertActivity.showDoctor(view, doctor, schedules);
	}
}
