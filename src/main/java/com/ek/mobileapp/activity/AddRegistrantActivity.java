/*
 * Form for a new registrant. The three edit fields are package-visible so that
 * AddRegistrantSaveListener and AddRegistrantRunnable can read them. The save button starts the
 * listener's check and the background save, and SaveResultHandler reports the outcome with "添加成功".
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.ek.mobilepatient.R;

/**
 * 添加就诊人: 姓名, 身份证号, 医保号
 */
public class AddRegistrantActivity extends Activity {

	EditText nameEdit;
	EditText idNoEdit;
	EditText ybNoEdit;

	/**
	 * Created with the activity and passed to the runnable, so the result comes back to this
	 * screen.
	 */
	final Handler handler = new SaveResultHandler(this, "添加成功");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_registrant);
		((TextView) findViewById(R.id.custom_title_label)).setText("添加就诊人");
		findViewById(R.id.custom_title_btn_left).setOnClickListener(new FinishClickListener(this));
		nameEdit = (EditText) findViewById(R.id.add_registrant_name);
		idNoEdit = (EditText) findViewById(R.id.add_registrant_idno);
		ybNoEdit = (EditText) findViewById(R.id.add_registrant_ybno);
		findViewById(R.id.add_registrant_save).setOnClickListener(new AddRegistrantSaveListener(this));
	}
}
