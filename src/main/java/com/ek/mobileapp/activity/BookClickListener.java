/*
 * Opens MyClinicActivity from MyCenterActivity; OpenScreenListener gets two null arguments.
 */
package com.ek.mobileapp.activity;

/**
 * 预约记录
 */
final class BookClickListener extends OpenScreenListener {

	BookClickListener(MyCenterActivity activity) {
		super(activity, MyClinicActivity.class, null, null);
	}
}
