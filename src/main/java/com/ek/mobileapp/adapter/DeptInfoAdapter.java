/*
 * Shows each department by its name alone, without a second line.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;

import com.ek.mobileapp.model.DeptInfo;

import java.util.List;

/**
 * 科室列表
 */
public final class DeptInfoAdapter extends TwoLineAdapter {

	public DeptInfoAdapter(Context context, List depts) {
		super(context, depts);
	}

	String title(Object item) {
		return ((DeptInfo) item).getDeptName();
	}

	String subtitle(Object item) {
		// Null makes TwoLineAdapter hide the subtitle view.
		return null;
	}
}
