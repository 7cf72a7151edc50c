/*
 * Opens ImageZoomDialog with an img_url extra that names a picture on the server started before
 * each test. The tests check the shown bitmap's width, one step each of zoom in and out, saving
 * into the app's external Pictures folder, and the failure path for a name the server does not
 * have.
 */
package com.ek.mobileapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.ek.mobileapp.ServerSupport;
import com.ek.mobilepatient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageZoomDialogTest {

	@Before
	public void startServer() {
		ServerSupport.start();
	}

	private static ImageZoomDialog open(String imgUrl) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageZoomDialog.class).putExtra("img_url", imgUrl);
		return Robolectric.buildActivity(ImageZoomDialog.class, intent).setup().get();
	}

	private static int shownWidth(ImageZoomDialog dialog) {
		return ((BitmapDrawable) dialog.imageView.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void aServerPictureShowsAndSaveWritesIt() {
		ImageZoomDialog dialog = open("dept_d0101_1.jpg");
		// The switcher moves to child 1 once the picture has loaded, so the width is read only
		// after that.
		ServerSupport.waitUntil(() -> dialog.viewSwitcher.getDisplayedChild() == 1);
		assertEquals(160, shownWidth(dialog));

		dialog.findViewById(R.id.btn_save).performClick();
		// The file keeps the picture's name inside getExternalFilesDir(DIRECTORY_PICTURES), and
		// the toast must show that path.
		File saved = new File(dialog.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "dept_d0101_1.jpg");
		assertTrue(saved.length() > 0);
		assertEquals("图片已保存: " + saved.getPath(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void zoomInAndZoomOutEachScaleOnce() {
		ImageZoomDialog dialog = open("dept_d0101_1.jpg");
		ServerSupport.waitUntil(() -> dialog.bitmap != null);
		dialog.findViewById(R.id.btn_zoom_in).performClick();
		// One zoom-in step turns the 160-pixel bitmap into 200 pixels, a factor of 1.25, and one
		// zoom-out step brings it back to 160.
		assertEquals(200, shownWidth(dialog));
		dialog.findViewById(R.id.btn_zoom_out).performClick();
		assertEquals(160, shownWidth(dialog));
	}

	@Test
	public void aMissingPictureShowsTheLoadFailure() {
		ImageZoomDialog dialog = open("no_such_picture.jpg");
		// An unknown picture makes the dialog finish after showing its failure toast.
		ServerSupport.waitUntil(dialog::isFinishing);
		assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
	}
}
