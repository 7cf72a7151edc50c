/*
 * Back listener for MedApplyCheck; all its behaviour comes from FinishClickListener.
 */
package com.ek.mobileapp.activity;

final class ApplyBackClickListener extends FinishClickListener {

	ApplyBackClickListener(MedApplyCheck activity) {
		super(activity);
	}
}
