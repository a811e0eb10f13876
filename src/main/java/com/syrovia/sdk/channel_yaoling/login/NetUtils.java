/*
 * Logs the player in with channel credentials and fills the model from the server's reply.
 * getParames adds channel_id, the channel token under the key utoken, and the model's toJson() to
 * the base parameters. dowork sends them in a background NetTask when a network is present. On
 * code 200, the reply's data object supplies player_id, player_token, agent and is_reg, which are
 * written into the model, so the object handed to onInitSuccess already carries them.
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

public class NetUtils extends
		NetModel<UserInfo, UserInfo, NetResultCode> {

	@Override
	public JSONObject getParames(Context context) {
		JSONObject objDatas = null;
		try {
			objDatas = super.getParames(context);
			objDatas.put("channel_id", model.getChannel_id());
			objDatas.put("utoken", model.getChannelToken());
			// user_info reflects the model as it stands before this login, and toJson leaves out
			// any field that is still null.
			objDatas.put("user_info", model.toJson());
			Logger.msg("login请求参数：" + objDatas.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			objDatas = null;
		}
		return objDatas;
	}

	@Override
	public boolean dowork(final Context ctx,
			final NetCallBack<UserInfo, NetResultCode> callback) {
		if (NetworkImpl.isNetWorkConneted(ctx)) {
			new NetTask() {

				@Override
				protected void onPostExecute(JSONObject result) {
					if (JsonUtil.isNull(result)) {
						if (callback != null)
							callback.onInitFail(new NetResultBuild(
									-1, "网络异常").create());
					} else {
						Logger.msg("login返回参数：" + result.toString());
						// code defaults to 0 when it is missing, which takes the failure branch
						// with the server's msg.
						int code = result.optInt("code", 0);
						if (code == 200) {
							JSONObject data = result.optJSONObject("data");
							// The model is updated before the callback runs, so the callback sees
							// the new player_id and token.
							model.setPlayer_id(data.optString("player_id"));
							model.setPlayer_token(data
									.optString("player_token"));
							model.setAgent(data.optString("agent"));
							model.setIs_reg(data.optString("is_reg"));
							if (callback != null) {
								callback.onInitSuccess(model);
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
				// With no network the request is never sent, and failure code 5 goes to the
				// callback.
				callback.onInitFail(new NetResultBuild(
						5, "请检查网络").create());
			} else {
				try {
					Util.showNetFailToast(ctx, "请检查网络", null);
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Always true; success or failure is known only from the callback.
		return true;
	}

	@Override
	public String name() {
		return "login";
	}

	@Override
	public String getUrl() {
		return Constant.URL_LOGIN;
	}

}
