/*
 * Tells whether a string has at least one character; null gives false.
 */
package com.rentetor.util;

/**
 * 功能描述：字符串工具
 */
public class StringUtil {

	// 非null且非空串
	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
