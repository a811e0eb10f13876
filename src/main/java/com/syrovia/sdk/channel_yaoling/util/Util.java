/*
 * The channel config, read once from channel_config.properties that ships with the plug-in, the
 * toast for a failed server request, and the send that the order query and the role upload share.
 */
package com.syrovia.sdk.channel_yaoling.util;

import android.content.Context;
import android.widget.Toast;

import com.syrovia.yfsdk.net.NetCallBack;
import com.syrovia.yfsdk.net.NetModel;
import com.syrovia.yfsdk.net.NetResultBuild;
import com.syrovia.yfsdk.net.NetResultCode;
import com.syrovia.yfsdk.net.NetTask;
import com.syrovia.yfsdk.net.NetworkImpl;
import com.syrovia.yfsdk.utils.JsonUtil;

import org.json.JSONObject;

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

	/**
	 * Sends request as logout does: code 200 succeeds with the server's msg, other codes fail with
	 * it, no reply fails with -1 and no network with 5. A null callback leaves the answer logged.
	 */
	public static boolean post(final NetModel<?, NetResultCode, NetResultCode> request, Context ctx,
			final NetCallBack<NetResultCode, NetResultCode> callback) {
		if (NetworkImpl.isNetWorkConneted(ctx)) {
			new NetTask() {

				@Override
				protected void onPostExecute(JSONObject result) {
					if (JsonUtil.isNull(result)) {
						if (callback != null)
							callback.onInitFail(new NetResultBuild(-1, "网络异常").create());
						return;
					}
					Logger.msg(request.name() + "响应参数：" + result);
					int code = result.optInt("code", 0);
					NetResultCode answer = new NetResultBuild(code, result.optString("msg")).create();
					if (callback == null)
						return;
					if (code == 200)
						callback.onInitSuccess(answer);
					else
						callback.onInitFail(answer);
				}

			}.execute(ctx, request.getUrl(), request.getParames(ctx).toString(), true, false, false, false);
		} else if (callback != null) {
			callback.onInitFail(new NetResultBuild(5, "请检查网络").create());
		} else {
			showNetFailToast(ctx, "请检查网络", null);
		}
		return true;
	}
}
