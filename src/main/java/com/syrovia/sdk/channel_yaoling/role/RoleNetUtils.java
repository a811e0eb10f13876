/*
 * Uploads the model's role for the signed-in player, with the charge when one is set (after a
 * confirmed payment). The callback may be null, and then the answer is only logged. Code 200
 * succeeds; other codes, no reply and no network fail as in logout (Util.post).
 */
package com.syrovia.sdk.channel_yaoling.role;

import android.content.Context;

import com.syrovia.sdk.channel_yaoling.model.UserInfo;
import com.syrovia.sdk.channel_yaoling.util.Constant;
import com.syrovia.sdk.channel_yaoling.util.Logger;
import com.syrovia.sdk.channel_yaoling.util.Util;
import com.syrovia.yfsdk.RoleParams;
import com.syrovia.yfsdk.net.NetCallBack;
import com.syrovia.yfsdk.net.NetModel;
import com.syrovia.yfsdk.net.NetResultCode;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleNetUtils extends NetModel<RoleParams, NetResultCode, NetResultCode> {
	/** Null unless set, and then left out of the request. */
	private Integer chargeMoney;

	public void setChargeMoney(int chargeMoney) {
		this.chargeMoney = chargeMoney;
	}

	@Override
	public JSONObject getParames(Context context) {
		JSONObject objDatas = null;
		try {
			objDatas = super.getParames(context);
			objDatas.put("player_id", UserInfo.getInstance().getPlayer_id());
			objDatas.put("player_token", UserInfo.getInstance().getPlayer_token());
			objDatas.put("role_id", model.getRoleid());
			objDatas.put("role_name", model.getRoleName());
			objDatas.put("role_level", model.getRoleLevel());
			objDatas.put("role_vip", model.getRoleVip());
			objDatas.put("server_id", model.getServerId());
			objDatas.put("server_name", model.getServerName());
			objDatas.put("data_type", model.getDataType());
			objDatas.put("charge_money", chargeMoney);
			Logger.msg("role请求参数：" + objDatas);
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
		return "role";
	}

	@Override
	public String getUrl() {
		return Constant.URL_ROLE;
	}

}
