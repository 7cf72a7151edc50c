/*
 * Follow-up management menu. It reads the patient's idNo and name from the starting intent,
 * registers itself with the activity registry, and shows a titled layout with a left title button.
 * It then wires four condition rows (psychosis, hypertension, diabetes, tumour) to their own click
 * listeners, each given this activity.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ek.mobileapp.ActivityRegistry;
import com.ek.mobilepatient.R;

public class VisitManageActivity extends FragmentActivity {
	private Button leftButton;
	private TextView titleLabel;
	/**
	 * These fields hold the starting intent's extras; getStringExtra gives null when the caller
	 * supplied no such extra.
	 */
	String idNo, patientName;

	private RelativeLayout psychosisLayout, hypertensionLayout,
			diabetesLayout, tumourLayout;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		idNo = getIntent().getStringExtra("idNo");
		patientName = getIntent().getStringExtra("name");
		ActivityRegistry.getInstance().register(this);
		setContentView(R.layout.visit_dict);
		leftButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		leftButton.setOnClickListener(new VisitManageLeftButtonListener(this));

		titleLabel = (TextView) this.findViewById(R.id.custom_title_label);
		// The title is fixed text set in code rather than taken from a string resource.
		titleLabel.setText("随访管理");

		psychosisLayout = (RelativeLayout) this
				.findViewById(R.id.visit_dict_psychosis_layout);
		hypertensionLayout = (RelativeLayout) this
				.findViewById(R.id.visit_dict_hypertension_layout);
		diabetesLayout = (RelativeLayout) this
				.findViewById(R.id.visit_dict_diabetes_layout);
		tumourLayout = (RelativeLayout) this
				.findViewById(R.id.visit_dict_tumour_layout);

		psychosisLayout.setOnClickListener(new PsychosisLayoutClickListener(this));
		hypertensionLayout.setOnClickListener(new HypertensionLayoutClickListener(this));
		diabetesLayout.setOnClickListener(new DiabetesLayoutClickListener(this));
		tumourLayout.setOnClickListener(new TumourLayoutClickListener(this));
	}

}
