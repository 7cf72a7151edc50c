/*
 * About screen. It shows the bundled about.html asset in a WebView and the app's versionName from
 * the package manager, with the back button handled by AboutBackClickListener.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ek.mobilepatient.R;

/**
 * 关于页面
 * 
 * 
 */
public class MyAboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_about_layout);
		Button backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		backButton.setOnClickListener(new AboutBackClickListener(this));
		TextView titleLabel = (TextView) this.findViewById(R.id.custom_title_label);
		titleLabel.setText("关于");

		WebView wv = (WebView) this.findViewById(R.id.about_commons);
		wv.loadUrl("file:///android_asset/about.html");

		// getPackageInfo declares a checked NameNotFoundException. Any exception here leaves the
		// version label as the layout defines it.
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			TextView versionText = (TextView) this.findViewById(R.id.about_appversion);
			versionText.setText("版本号:" + version);
		} catch (Exception e) {

		}
	}

}
