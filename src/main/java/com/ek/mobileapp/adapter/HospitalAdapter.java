/*
 * Shows each hospital by its name alone, without a second line.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;

import com.ek.mobileapp.model.Hospital;

import java.util.List;

/**
 * 医院列表
 */
public final class HospitalAdapter extends TwoLineAdapter {

	public HospitalAdapter(Context context, List hospitals) {
		super(context, hospitals);
	}

	String title(Object item) {
		return ((Hospital) item).getName();
	}

	String subtitle(Object item) {
		// Null makes TwoLineAdapter hide the subtitle view.
		return null;
	}
}
