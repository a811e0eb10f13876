/*
 * Asks the game server to confirm the model's order, by its order id, for the signed-in player.
 * Code 200 confirms it; other codes, no reply and no network fail as in logout (Util.post).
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
import com.syrovia.yfsdk.net.NetResultCode;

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
	public boolean dowork(Context ctx, NetCallBack<NetResultCode, NetResultCode> callback) {
		return Util.post(this, ctx, callback);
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
