package com.ek.mobileapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.model.UserDTO;

import hospitalserver.HospitalServer;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

/** Starts the stand-in hospital server for a test and points the app's setting at it. */
public final class ServerSupport {

	private static HospitalServer server;

	/** A fresh server on a free loopback port, seeded from the data file. */
	public static HospitalServer start() {
		try {
			if (server != null)
				server.stop();
			server = new HospitalServer("stubs/server/hospital-data.json").start(0);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		ServerApi.setBaseUrl(server.url());
		return server;
	}

	/** Creates an account on the server and logs the app on as it. */
	public static UserDTO logOn(String phone, String name) throws Exception {
		JSONObject account = new JSONObject().put("id", server.nextId()).put("loginName", name).put("name", name)
				.put("phone", phone).put("password", "123456");
		server.accounts.put(phone, account);
		UserDTO user = ServerApi.toObject(account, UserDTO.class);
		MainApplication.getInstance().setUser(user);
		return user;
	}

	/** Runs the main looper until the condition holds (background threads post to it), or fails after 10 s. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("condition not met in 10 s");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
