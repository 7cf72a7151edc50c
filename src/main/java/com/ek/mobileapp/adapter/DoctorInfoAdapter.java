/*
 * Shows each doctor's name and title on one line, two spaces apart, with the intro on the line
 * below.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;

import com.ek.mobileapp.model.DoctorInfo;

import java.util.List;

/**
 * 专家列表: 姓名、职称和擅长
 */
public final class DoctorInfoAdapter extends TwoLineAdapter {

	public DoctorInfoAdapter(Context context, List doctors) {
		super(context, doctors);
	}

	String title(Object item) {
		DoctorInfo doctor = (DoctorInfo) item;
		return doctor.getName() + "  " + doctor.getTitle();
	}

	String subtitle(Object item) {
		// A null intro hides the second line.
		return ((DoctorInfo) item).getIntro();
	}
}
