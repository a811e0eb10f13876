/*
 * Asks the game server to confirm the model's order, by its order id, for the signed-in player.
 * Code 200 confirms it; other codes, no reply and no network fail as in logout.
 */
package com.syrovia.sdk.channel_yaoling.pay;

import android.content.Context;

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

public class QueryNetUtils extends NetModel<PayParams, NetResultCode, NetResultCode> {

	@Override
	public JSONObject getParames(Context context) {
		JSONObject objDatas = null;
		try {
			objDatas = super.getParames(context);
			objDatas.put("player_id", UserInfo.getInstance().getPlayer_id());
			objDatas.put("player_token", UserInfo.getInstance().getPlayer_token());
			objDatas.put("order_id", model.getOrderId());
			Logger.msg("query请求参数：" + objDatas);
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
							callback.onInitFail(new NetResultBuild(-1, "网络异常").create());
						return;
					}
					Logger.msg("query响应参数：" + result);
					int code = result.optInt("code", 0);
					NetResultCode answer = new NetResultBuild(code, result.optString("msg")).create();
					if (callback == null)
						return;
					if (code == 200)
						callback.onInitSuccess(answer);
					else
						callback.onInitFail(answer);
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
		return "query";
	}

	@Override
	public String getUrl() {
		return Constant.URL_ORDER_QUERY;
	}

}
