package com.ek.mobileapp.util;

/**
 * 字符串工具: 空值判断, 手机号和验证码校验
 */
public final class StringUtil {

	/** True for null or "". */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isPhoneNumberValid(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	/** An SMS code: 6 or 8 digits. */
	public static boolean isVerifyCodeValid(String code) {
		return code != null && code.matches("\\d{6}|\\d{8}");
	}
}
