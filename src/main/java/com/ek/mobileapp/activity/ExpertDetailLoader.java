/*
 * Runs on a worker thread. It fetches one doctor from ServerApi, turns its "schedules" array into
 * DoctorSchedule objects, and copies them into the caller's list. It then sends handler message 1,
 * or message 0 with the exception's message if any step throws.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.activity.task.TaskMessage;
import com.ek.mobileapp.model.DoctorInfo;
import com.ek.mobileapp.model.DoctorSchedule;

import java.util.List;

/**
 * Loads a doctor's schedules into the given list (ExpertActivity's or ExpertFragment's).
 */
final class ExpertDetailLoader implements Runnable {
	private final Long doctorId;
	private final List schedules;
	private final Handler handler;

	ExpertDetailLoader(DoctorInfo doctor, List schedules, Handler handler) {
		this.doctorId = doctor.getId();
		this.schedules = schedules;
		this.handler = handler;
	}

	public void run() {
		try {
			List list = ServerApi.toList(ServerApi.getDoctor(doctorId).optJSONArray("schedules"), DoctorSchedule.class);
			// The list is cleared and refilled under its own lock, so showDoctor, which takes the
			// same lock, sees either the old or the new schedules but never a half-filled list.
			synchronized (schedules) {
				schedules.clear();
				schedules.addAll(list);
			}
			TaskMessage.send(handler, 1, "");
		} catch (Exception e) {
			TaskMessage.send(handler, 0, e.getMessage());
		}
	}
}
