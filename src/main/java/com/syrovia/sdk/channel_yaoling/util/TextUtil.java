/*
 * String checks.
 */
package com.syrovia.sdk.channel_yaoling.util;

public class TextUtil {
	/** True for null, empty or blank. */
	public static boolean isStrNull(String str) {
		return str == null || str.trim().length() == 0;
	}
}
