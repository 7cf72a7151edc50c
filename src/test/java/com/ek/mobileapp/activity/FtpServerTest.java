/*
 * Opens the FTP screen from home row m06 before each test and drives it through its toggle.
 * Robolectric only records the service start, so the test builds FTPServerService from the
 * captured intent and destroys it after the stop. A real FTPClient checks that the file under
 * ServerDefaults.rootDirPath is listed and served, and that the port is closed after the stop.
 * rootDirPath is a static field set before each toggle.
 */
package com.ek.mobileapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.ek.mobileapp.service.FTPServerService;
import com.ek.mobilepatient.R;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import ftp.server.ServerDefaults;

@RunWith(RobolectricTestRunner.class)
public class FtpServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private FTPServerActivity activity;

	@Before
	public void openFromHome() {
		// External storage is reported as mounted before any screen is built.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.m06).performClick();
		activity = Robolectric.buildActivity(FTPServerActivity.class, shadowOf(main).getNextStartedActivity()).setup()
				.get();
	}

	private String state() {
		// Idling the main looper applies any posted status update before the text is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) activity.findViewById(R.id.ftp_state)).getText().toString();
	}

	@Test
	public void startServesTheRootFolderAndStopClosesThePort() throws Exception {
		Files.write(new File(folder.getRoot(), "report.txt").toPath(), "hello".getBytes());
		ServerDefaults.rootDirPath = folder.getRoot().getPath();
		activity.findViewById(R.id.ftp_toggle).performClick();
		Intent started = shadowOf(activity).getNextStartedService();
		ServiceController<FTPServerService> service = Robolectric.buildService(FTPServerService.class, started).create()
				.startCommand(0, 1);
		// The state text is also the failure message, so a mismatch shows what was displayed; the
		// expected port is 2121.
		assertTrue(state(), state().matches("FTP 服务运行中: ftp://[0-9.]+:2121"));

		FTPClient client = new FTPClient();
		client.connect("127.0.0.1", FTPServerService.PORT);
		assertTrue(client.login("anonymous", "me@example.org"));
		// Passive mode has the client open the data connections that listNames and retrieveFile
		// need.
		client.enterLocalPassiveMode();
		assertEquals("report.txt", client.listNames()[0]);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(client.retrieveFile("report.txt", out));
		assertEquals("hello", out.toString());
		client.disconnect();

		activity.findViewById(R.id.ftp_toggle).performClick();
		// The second toggle must ask to stop the same service component that the first one
		// started.
		assertEquals(started.getComponent(), shadowOf(activity).getNextStoppedService().getComponent());
		// destroy runs the service's teardown, after which the screen shows the stopped state and
		// connecting must fail with IOException.
		service.destroy();
		assertEquals("FTP 服务已停止", state());
		try {
			new FTPClient().connect("127.0.0.1", FTPServerService.PORT);
			fail("the port is still open");
		} catch (IOException expected) {
		}
	}

	@Test
	public void aRootThatIsNotAFolderDoesNothing() {
		// With a root path that does not exist, the toggle starts no service and the state stays
		// stopped.
		ServerDefaults.rootDirPath = new File(folder.getRoot(), "missing").getPath();
		activity.findViewById(R.id.ftp_toggle).performClick();
		assertNull(shadowOf(activity).getNextStartedService());
		assertEquals("FTP 服务已停止", state());
	}
}
