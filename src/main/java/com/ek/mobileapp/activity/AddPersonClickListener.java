/*
 * Opens AddRegistrantActivity from MyCenterActivity; OpenScreenListener gets two null arguments.
 */
package com.ek.mobileapp.activity;

/**
 * 添加就诊人
 */
final class AddPersonClickListener extends OpenScreenListener {

	AddPersonClickListener(MyCenterActivity activity) {
		super(activity, AddRegistrantActivity.class, null, null);
	}
}
