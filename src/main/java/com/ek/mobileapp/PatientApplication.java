/*
 * Adds the current user's registrants and clinic bookings, kept in static lists, plus helpers that
 * show or hide a title-bar progress view and skip a null view.
 */
package com.ek.mobileapp;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者端应用: 当前用户的就诊人和预约记录, 以及标题栏进度的显示
 */
public class PatientApplication extends MainApplication {

	private static List registrants = new ArrayList();

	private static List clinicList = new ArrayList();

	public static List getRegistrants() {
		return registrants;
	}

	public static void setRegistrants(List list) {
		registrants = list;
	}

	public static List getClinicList() {
		return clinicList;
	}

	public static void setClinicList(List list) {
		clinicList = list;
	}

	public static void showProgress(View progressView) {
		if (progressView != null)
			progressView.setVisibility(View.VISIBLE);
	}

	public static void hideProgress(View progressView) {
		if (progressView != null)
			progressView.setVisibility(View.GONE);
	}

	@Override
	public void logout() {
		super.logout();
		// Fresh empty lists replace the old ones, so the next user does not see the previous
		// user's entries; code holding a reference to an old list keeps it.
		registrants = new ArrayList();
		clinicList = new ArrayList();
	}
}
