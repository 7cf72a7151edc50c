/*
 * Back button for the check/test list; all behaviour comes from FinishClickListener.
 */
package com.ek.mobileapp.activity;

final class MyCheckTestsBackClickListener extends FinishClickListener {

	MyCheckTestsBackClickListener(MyCheckTests activity) {
		super(activity);
	}
}
