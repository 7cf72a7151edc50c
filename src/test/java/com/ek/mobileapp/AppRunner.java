/*
 * Launches the app under Robolectric against a local hospital server and snapshots its home
 * screen. It prints the server URL and builds MainActivity through its whole lifecycle. It then
 * lays out the decor view at a fixed 480 by 800, draws it into a bitmap, writes that bitmap as a
 * PNG and walks the view tree printing the visible texts.
 */
package com.ek.mobileapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ek.mobileapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (not a *Test, so "mvn test" skips it): starts the stand-in server, launches
 * MainActivity under Robolectric, saves target/main-screen.png and prints the texts on the screen.
 * Run it with: mvn test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	@Test
	public void start() throws Exception {
		System.out.println("hospital server: " + ServerSupport.start().url());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		// Measuring and laying out at exactly the bitmap's size makes the drawn view fill the 480
		// by 800 bitmap with nothing cut off or left blank.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory must exist, as it does under a Maven build; try-with-resources
		// closes the stream even if compress fails.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved: target/main-screen.png");
		printTexts(root);
	}

	/**
	 * Depth-first, each parent before its children and in child order. Visibility is checked only
	 * on the view itself, so a visible text inside a hidden parent is still printed.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
