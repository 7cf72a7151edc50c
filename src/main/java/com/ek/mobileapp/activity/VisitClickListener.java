/*
 * Passes OpenScreenListener the MyRegistrantsActivity screen and the extra "menu" set to
 * "MyVisit".
 */
package com.ek.mobileapp.activity;

/**
 * 就诊记录: 先选择就诊人
 */
final class VisitClickListener extends OpenScreenListener {

	VisitClickListener(MyCenterActivity activity) {
		super(activity, MyRegistrantsActivity.class, "menu", "MyVisit");
	}
}
