/*
 * Back button for the personal center; all behaviour comes from FinishClickListener.
 */
package com.ek.mobileapp.activity;

final class MyCenterBackClickListener extends FinishClickListener {

	MyCenterBackClickListener(MyCenterActivity activity) {
		super(activity);
	}
}
