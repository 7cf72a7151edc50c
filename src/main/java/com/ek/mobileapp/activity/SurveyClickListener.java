/*
 * Hands OpenScreenListener the records screen and the pair "menu"/"MySurvey".
 */
package com.ek.mobileapp.activity;

/**
 * 意见回复: 满意度条目
 */
final class SurveyClickListener extends OpenScreenListener {

	SurveyClickListener(MyCenterActivity activity) {
		super(activity, MyRecordsActivity.class, "menu", "MySurvey");
	}
}
