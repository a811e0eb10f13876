/*
 * Stand-in for the YF framework's JsonUtil.
 */
package com.syrovia.yfsdk.utils;

import org.json.JSONObject;

public class JsonUtil {
	public static boolean isNull(JSONObject json) {
		return json == null || json.length() == 0;
	}
}
