/*
 * Tests UiHelper and ImageLoader on Robolectric with the local server running. It covers the
 * confirm dialog's button wiring, a toast raised from a worker thread, and a user face taken from
 * the default, a download or the file cache. It also covers showing a picture by bare name or full
 * URL, and the running-service lookup by class name. Each test gets a fresh plain Activity as its
 * context.
 */
package com.ek.mobileapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.common.lib.util.Logger;
import com.common.lib.util.ServerApi;
import com.ek.mobileapp.ServerSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiHelperTest {

	private Activity activity;

	@Before
	public void setUp() {
		// The server is started because the image tests fetch pictures from it through the base
		// URL.
		ServerSupport.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void confirmDialogCallsBackFromTheButtonThatCarriesEachLabel() {
		List<String> calls = new ArrayList<String>();
		AlertDialog dialog = (AlertDialog) UiHelper.createConfirmDialog(activity, "提示", "确定删除吗", new DialogCallback() {
			public void onConfirm() {
				calls.add("confirm");
			}

			public void onCancel() {
				calls.add("cancel");
			}
		});
		dialog.show();
		// The 确定 label sits on the negative button, and clicking that button runs onConfirm, so
		// the callbacks follow the labels rather than the usual button slots.
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog is shown again because the first click dismissed it; the positive button then
		// runs onCancel.
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs any callback posted to the main looper before the call list is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("confirm", "cancel"), calls);
		assertEquals("确定删除吗", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void toastFromABackgroundThreadShowsOnTheUiThread() throws Exception {
		Thread t = new Thread(() -> UiHelper.showToastOnUiThread(activity, "已保存"));
		t.start();
		// join only guarantees the call has returned; the toast still arrives through the main
		// thread, so the test polls for it.
		t.join();
		ServerSupport.waitUntil(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void userFaceIsTheDefaultOrDownloadedAndCached() {
		ImageView face = new ImageView(activity);
		// An empty URL gives the default face, which must still be a real bitmap.
		UiHelper.loadUserFace(face, "");
		assertNotNull(((BitmapDrawable) face.getDrawable()).getBitmap());

		String url = ServerSupport.start().url() + "exam_help.jpg";
		// The cache file is named by Logger.getFileName of the full URL, which replaces every
		// character outside letters, digits, dot, underscore and dash with an underscore.
		File cached = new File(activity.getFilesDir(), Logger.getFileName(url));
		UiHelper.loadUserFace(face, url);
		ServerSupport.waitUntil(cached::exists);
		// 160 is the width of the served picture, which tells it apart from the default face.
		assertEquals(160, ((BitmapDrawable) face.getDrawable()).getBitmap().getWidth());
		face.setImageDrawable(null);
		// The view is cleared and loaded again, and the picture is asserted at once with no wait,
		// so it must come from the cached file.
		UiHelper.loadUserFace(face, url);
		assertEquals(160, ((BitmapDrawable) face.getDrawable()).getBitmap().getWidth());

		// getNetBitmap returns null on a non-200 answer, and the face loader turns that into the
		// failure toast.
		UiHelper.loadUserFace(face, ServerSupport.start().url() + "missing.jpg");
		ServerSupport.waitUntil(() -> "头像加载失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void imageLoaderShowsAServerPictureByItsName() {
		ImageView view = new ImageView(activity);
		// A bare name is resolved against the server's base URL, while the cache file is named
		// from the bare name itself.
		new ImageLoader().display("check_help.jpg", view);
		ServerSupport.waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap() != null);
		assertEquals(160, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
		assertTrue(new File(activity.getFilesDir(), Logger.getFileName("check_help.jpg")).exists());

		ImageView byAddress = new ImageView(activity);
		// The full-URL form must show the same 160-pixel picture.
		new ImageLoader().display(ServerApi.getBaseUrl() + "exam_help.jpg", byAddress);
		ServerSupport.waitUntil(() -> byAddress.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) byAddress.getDrawable()).getBitmap() != null
				&& ((BitmapDrawable) byAddress.getDrawable()).getBitmap().getWidth() == 160);
	}

	@Test
	public void serviceRunningLooksUpTheClassName() {
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(activity, "com.ek.mobileapp.service.FTPServerService");
		// The shadow ActivityManager reports exactly one running service, so the lookup is tried
		// with a matching and a non-matching class name.
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
		assertTrue(UiHelper.isServiceRunning(activity, "com.ek.mobileapp.service.FTPServerService"));
		assertFalse(UiHelper.isServiceRunning(activity, "com.ek.mobileapp.service.Other"));
	}
}
