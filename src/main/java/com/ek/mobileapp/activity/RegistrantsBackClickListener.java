/*
 * Back button of MyRegistrantsActivity; its behavior comes entirely from FinishClickListener.
 */
package com.ek.mobileapp.activity;

final class RegistrantsBackClickListener extends FinishClickListener {

	RegistrantsBackClickListener(MyRegistrantsActivity activity) {
		super(activity);
	}
}
