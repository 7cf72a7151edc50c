/*
 * The code that writes a row and the code that reads it must use these same constant keys.
 */
package com.ek.mobileapp.util;

/**
 * 常量: 问题列表行的键
 */
public final class Consts {

	public static final String INFO_ID = "infoId";

	public static final String INFO_IS_OWNER = "isOwner";

	public static final String END_FLAG = "endFlag";
}
