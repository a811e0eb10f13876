/*
 * The plug-in's log: messages go to android.util.Log while the switch is on.
 */
package com.syrovia.sdk.channel_yaoling.util;

import android.util.Log;

public class Logger {
	private static boolean showLog = false;

	public static void setLog(boolean show) {
		showLog = show;
	}

	public static void msg(String msg) {
		if (showLog) {
			Log.d("YaolingSdk", msg);
		}
	}
}
