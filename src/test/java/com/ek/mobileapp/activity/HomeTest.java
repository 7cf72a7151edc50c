/*
 * Checks the home screen and small screens around it against a server started before each test. It
 * covers the logon label, which rows open which screens, the reset of the label on a logout
 * broadcast, and the about page. It also checks ListenNetStateActivity's connectivity callback
 * through NetScreen, a subclass that counts calls.
 */
package com.ek.mobileapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ek.mobileapp.PatientLogonActivity;
import com.ek.mobileapp.ServerSupport;
import com.ek.mobilepatient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() {
		ServerSupport.start();
	}

	private static String label(MainActivity home) {
		return ((TextView) home.findViewById(R.id.main_logonUser)).getText().toString();
	}

	@Test
	public void startShowsLoggedOutAndTheRowsOpenTheirScreens() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("未登录", label(home));
		// Rows and expected screens are paired by index, so both arrays must stay the same length
		// and order.
		int[] rows = { R.id.m02, R.id.m03, R.id.m08 };
		Class<?>[] screens = { RegisterActivity.class, PatientLogonActivity.class, MyAboutActivity.class };
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void logoutBroadcastResetsTheLabel() throws Exception {
		// Logging on before home is built makes the label show the user's name.
		ServerSupport.logOn("13700137000", "孙七");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("孙七", label(home));
		// The logout broadcast carries logout=true, and the label is reset off the calling thread,
		// so the check waits for it.
		home.sendBroadcast(new Intent("com.ek.mobileapp.action.USER_LOGOUT").putExtra("logout", true));
		ServerSupport.waitUntil(() -> "未登录".equals(label(home)));
	}

	@Test
	public void aboutShowsThePageAndTheVersion() throws Exception {
		MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
		assertEquals("file:///android_asset/about.html", shadowOf((WebView) about.findViewById(R.id.about_commons)).getLastLoadedUrl());
		assertEquals("版本号:1.0", ((TextView) about.findViewById(R.id.about_appversion)).getText().toString());
		// The asset is read directly to confirm the page content; try-with-resources closes the
		// stream.
		try (InputStream page = about.getAssets().open("about.html")) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("掌上医院"));
		}
		about.findViewById(R.id.custom_title_btn_left).performClick();
		assertTrue(about.isFinishing());
	}

	static class NetScreen extends ListenNetStateActivity {
		/**
		 * Counts onNetStateChange calls, which the test reads through the shared field.
		 */
		int changes;

		@Override
		protected void onNetStateChange() {
			changes++;
		}
	}

	@Test
	public void listeningScreenHearsConnectivityChangesWhileResumed() {
		ActivityController<NetScreen> controller = Robolectric.buildActivity(NetScreen.class).setup();
		NetScreen screen = controller.get();
		// The count is compared with its value after setup, so any call during setup does not
		// count.
		int before = screen.changes;
		screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ServerSupport.waitUntil(() -> screen.changes == before + 1);
		controller.pause();
		screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The main looper is idled so a delivery after pause would already have happened, and the
		// count must still be one more than before.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(before + 1, screen.changes);
	}
}
