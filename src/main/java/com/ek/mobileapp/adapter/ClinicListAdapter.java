/*
 * Shows bookings as TwoLineAdapter rows. There is no list at first, so there are zero rows until
 * setClinicList supplies one.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;

import com.ek.mobileapp.model.ClinicDetail;

import java.util.List;

/**
 * Lists bookings: doctor and department, then the slot and the registrant.
 */
public final class ClinicListAdapter extends TwoLineAdapter {

	public ClinicListAdapter(Context context) {
		super(context, null);
	}

	public final void setClinicList(List items) {
		setItems(items);
	}

	String title(Object item) {
		ClinicDetail clinic = (ClinicDetail) item;
		return clinic.getDoctorName() + "  " + clinic.getDeptName();
	}

	String subtitle(Object item) {
		ClinicDetail clinic = (ClinicDetail) item;
		// E.g. date D, time T and registrant R give "D T  就诊人: R".
		return clinic.getDate() + " " + clinic.getTime() + "  就诊人: " + clinic.getRegistrantName();
	}
}
