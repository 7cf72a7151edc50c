/*
 * Click listener for the 检查记录 entry; "MyCheck" is the menu value MyCheckTests tests to choose
 * check records.
 */
package com.ek.mobileapp.activity;

/**
 * 检查记录: 先选择就诊人
 */
final class JcClickListener extends OpenScreenListener {

	JcClickListener(MyCenterActivity activity) {
		super(activity, MyRegistrantsActivity.class, "menu", "MyCheck");
	}
}
