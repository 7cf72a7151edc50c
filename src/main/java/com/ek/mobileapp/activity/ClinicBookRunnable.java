/*
 * Reads the user id and the activity's empNo at construction, on the caller's thread, so the
 * worker only passes fixed values to ServerApi.book. It reports through TaskMessage: type 2 on
 * success, or type 0 with the exception's message.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.MainApplication;

/**
 * Books a slot of the activity's expert for a registrant: type 2 "预约成功" when stored, else type 0.
 */
final class ClinicBookRunnable implements Runnable {
	private final Long userId;
	private final String empNo;
	private final String scheduleId;
	private final Long registrantId;
	private final Handler handler;

	ClinicBookRunnable(ClinicDoctorActivity activity, Handler handler, String scheduleId, Long registrantId) {
		// Precondition: a user is logged in, since getCurrentUser is dereferenced here on the
		// caller's thread.
		this.userId = MainApplication.getInstance().getCurrentUser().getId();
		this.empNo = activity.empNo;
		this.scheduleId = scheduleId;
		this.registrantId = registrantId;
		this.handler = handler;
	}

	public void run() {
		try {
			ServerApi.book(userId, empNo, scheduleId, registrantId);
			TaskMessage.send(handler, 2, "预约成功");
		} catch (Exception e) {
			TaskMessage.send(handler, 0, e.getMessage());
		}
	}
}
