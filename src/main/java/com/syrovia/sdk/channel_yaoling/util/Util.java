/*
 * The channel config, read once from channel_config.properties that ships with the plug-in, and
 * the toast for a failed server request.
 */
package com.syrovia.sdk.channel_yaoling.util;

import android.content.Context;
import android.widget.Toast;

import com.syrovia.yfsdk.net.NetResultCode;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Util {
	public static final Map<String, String> channelConfigMap = new HashMap<String, String>();

	static {
		Properties config = new Properties();
		try (InputStream in = Util.class.getClassLoader().getResourceAsStream("channel_config.properties")) {
			config.load(new InputStreamReader(in, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (String key : config.stringPropertyNames()) {
			channelConfigMap.put(key, config.getProperty(key));
		}
	}

	/** Shows msg, or the result's msg when msg is null. */
	public static void showNetFailToast(Context context, String msg, NetResultCode result) {
		Toast.makeText(context, msg != null ? msg : result.msg, Toast.LENGTH_SHORT).show();
	}
}
