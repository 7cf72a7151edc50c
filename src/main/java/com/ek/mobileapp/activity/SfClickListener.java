/*
 * Hands OpenScreenListener the registrant list screen and the pair "menu"/"MyFee".
 */
package com.ek.mobileapp.activity;

/**
 * 费用查询: 先选择就诊人
 */
final class SfClickListener extends OpenScreenListener {

	SfClickListener(MyCenterActivity activity) {
		super(activity, MyRegistrantsActivity.class, "menu", "MyFee");
	}
}
