/*
 * Places the model's order with the game server. getParames adds the player's id and token and the
 * payment as ExtendPayParams JSON, stamped with its create time. On code 200 the reply's data
 * becomes the Map for onInitSuccess, and its order_id is written into the model, where the channel
 * payment and the order query read it. Other codes, no reply and no network fail as in login.
 */
package com.syrovia.sdk.channel_yaoling.pay;

import android.content.Context;

import com.syrovia.sdk.channel_yaoling.model.ExtendPayParams;
import com.syrovia.sdk.channel_yaoling.model.UserInfo;
import com.syrovia.sdk.channel_yaoling.util.Constant;
import com.syrovia.sdk.channel_yaoling.util.Logger;
import com.syrovia.sdk.channel_yaoling.util.Util;
import com.syrovia.yfsdk.PayParams;
import com.syrovia.yfsdk.net.NetCallBack;
import com.syrovia.yfsdk.net.NetModel;
import com.syrovia.yfsdk.net.NetResultBuild;
import com.syrovia.yfsdk.net.NetResultCode;
import com.syrovia.yfsdk.net.NetTask;
import com.syrovia.yfsdk.net.NetworkImpl;
import com.syrovia.yfsdk.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NetUtil extends NetModel<PayParams, Map<String, String>, NetResultCode> {

	@Override
	public JSONObject getParames(Context context) {
		JSONObject objDatas = null;
		try {
			objDatas = super.getParames(context);
			objDatas.put("player_id", UserInfo.getInstance().getPlayer_id());
			objDatas.put("player_token", UserInfo.getInstance().getPlayer_token());
			ExtendPayParams extendPayParams = new ExtendPayParams(model);
			extendPayParams.setCreate_time(System.currentTimeMillis() / 1000);
			objDatas.put("pay_info", extendPayParams.toExtendPayJson());
			Logger.msg("pay请求参数：" + objDatas);
		} catch (JSONException e) {
			e.printStackTrace();
			objDatas = null;
		}
		return objDatas;
	}

	@Override
	public boolean dowork(final Context ctx,
			final NetCallBack<Map<String, String>, NetResultCode> callback) {
		if (NetworkImpl.isNetWorkConneted(ctx)) {
			new NetTask() {

				@Override
				protected void onPostExecute(JSONObject result) {
					if (JsonUtil.isNull(result)) {
						if (callback != null)
							callback.onInitFail(new NetResultBuild(-1, "网络异常").create());
						return;
					}
					Logger.msg("pay响应参数：" + result);
					int code = result.optInt("code", 0);
					if (code == 200) {
						JSONObject data = result.optJSONObject("data");
						Map<String, String> order = new HashMap<String, String>();
						for (Iterator<String> keys = data.keys(); keys.hasNext();) {
							String key = keys.next();
							order.put(key, data.optString(key));
						}
						model.setOrderId(order.get("order_id"));
						if (callback != null)
							callback.onInitSuccess(order);
					} else if (callback != null) {
						callback.onInitFail(new NetResultBuild(code, result.optString("msg")).create());
					}
				}

			}.execute(ctx, getUrl(), getParames(ctx).toString(), true, false, false, false);
		} else if (callback != null) {
			callback.onInitFail(new NetResultBuild(5, "请检查网络").create());
		} else {
			Util.showNetFailToast(ctx, "请检查网络", null);
		}
		return true;
	}

	@Override
	public String name() {
		return "pay";
	}

	@Override
	public String getUrl() {
		return Constant.URL_ORDER;
	}

}
