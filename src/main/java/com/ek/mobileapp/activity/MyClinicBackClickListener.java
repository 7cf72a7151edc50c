/*
 * Back button for the booking list; all behaviour comes from FinishClickListener.
 */
package com.ek.mobileapp.activity;

final class MyClinicBackClickListener extends FinishClickListener {

	MyClinicBackClickListener(MyClinicActivity activity) {
		super(activity);
	}
}
