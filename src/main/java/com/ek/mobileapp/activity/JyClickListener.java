/*
 * Click listener for the 检验记录 entry; "MyTest" is any non-"MyCheck" value, so MyCheckTests loads
 * lab tests.
 */
package com.ek.mobileapp.activity;

/**
 * 检验记录: 先选择就诊人
 */
final class JyClickListener extends OpenScreenListener {

	JyClickListener(MyCenterActivity activity) {
		super(activity, MyRegistrantsActivity.class, "menu", "MyTest");
	}
}
