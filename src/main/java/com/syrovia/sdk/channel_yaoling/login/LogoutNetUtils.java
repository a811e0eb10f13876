/*
 * Sends a logout request for the current player and reports the server's answer through a
 * NetCallBack. getParames adds the model's player_id and player_token to the base request
 * parameters. dowork checks connectivity, posts those parameters to getUrl() in a background
 * NetTask, and maps the reply to onInitSuccess or onInitFail. Any reply code other than 200 counts
 * as a failure and carries the server's msg.
 */
package com.syrovia.sdk.channel_yaoling.login;

import android.content.Context;

import com.syrovia.sdk.channel_yaoling.model.UserInfo;
import com.syrovia.sdk.channel_yaoling.util.Constant;
import com.syrovia.sdk.channel_yaoling.util.Logger;
import com.syrovia.sdk.channel_yaoling.util.Util;
import com.syrovia.yfsdk.net.NetCallBack;
import com.syrovia.yfsdk.net.NetModel;
import com.syrovia.yfsdk.net.NetResultBuild;
import com.syrovia.yfsdk.net.NetResultCode;
import com.syrovia.yfsdk.net.NetTask;
import com.syrovia.yfsdk.net.NetworkImpl;
import com.syrovia.yfsdk.utils.DialogUtil;
import com.syrovia.yfsdk.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutNetUtils extends NetModel<UserInfo, NetResultCode, NetResultCode> {

	@Override
	public JSONObject getParames(Context context) {
		JSONObject objDatas = null;
		try {
			// Base parameters come first and the player fields are added on top of them; a
			// JSONException here makes the method return null.
			objDatas = super.getParames(context);
			objDatas.put("player_id", model.getPlayer_id());
			objDatas.put("player_token", model.getPlayer_token());
			Logger.msg("logout请求参数：" + objDatas);
		} catch (JSONException e) {
			e.printStackTrace();
			objDatas = null;
		}
		return objDatas;
	}

	@Override
	public boolean dowork(final Context ctx,
			final NetCallBack<NetResultCode, NetResultCode> callback) {
		if (NetworkImpl.isNetWorkConneted(ctx)) {
			new NetTask() {

				@Override
				protected void onPostExecute(JSONObject result) {
					if (JsonUtil.isNull(result)) {
						if (callback != null)
							callback.onInitFail(new NetResultBuild(
									-1, "网络异常").create());
					} else {
						Logger.msg("logout响应参数：" + result);
						// A missing or non-numeric code reads as 0, which falls to the failure
						// branch.
						int code = result.optInt("code", 0);
						if (code == 200) {
							if (callback != null) {
								callback.onInitSuccess(new NetResultBuild(code,
										result.optString("msg")).create());
							}
						} else {
							if (callback != null) {
								callback.onInitFail(new NetResultBuild(code,
										result.optString("msg")).create());
							}
						}
					}
				}

			}.execute(ctx, getUrl(), getParames(ctx).toString(),
					true, false, false, false);
		} else {
			// 没有网络
			if (callback != null) {
				callback.onInitFail(new NetResultBuild(
						5, "请检查网络").create());
			} else {
				// Without a callback no one hears of the failure, so the loading dialog is closed
				// and a toast is shown instead; exceptions from this UI work are only logged.
				try {
					DialogUtil.dismissDialog();
					Util.showNetFailToast(ctx, "请检查网络", null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Returns true on every path, including no network; the outcome arrives only through the
		// callback.
		return true;
	}

	@Override
	public String name() {
		return "login";
	}

	@Override
	public String getUrl() {
		return Constant.URL_LOGOUT;
	}

}
