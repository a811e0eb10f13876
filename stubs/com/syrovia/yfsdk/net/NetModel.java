/*
 * Stand-in for the YF framework's NetModel: one server request built from a model. getParames gives
 * the base params (game_id, channel_id from the SDK params, and the time) that each request extends.
 */
package com.syrovia.yfsdk.net;

import android.content.Context;

import com.syrovia.yfsdk.SDKConfigData;
import com.syrovia.yfsdk.YFSDK;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetModel<M, S, F> {
	protected M model;

	public NetModel<M, S, F> setModle(M model) {
		this.model = model;
		return this;
	}

	public JSONObject getParames(Context context) {
		JSONObject json = new JSONObject();
		SDKConfigData params = YFSDK.getInstance(context).getSDKParams();
		try {
			json.put("game_id", params.getString("game_id"));
			json.put("channel_id", params.getString("channel_id"));
			json.put("time", System.currentTimeMillis() / 1000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public abstract boolean dowork(Context ctx, NetCallBack<S, F> callback);

	public abstract String name();

	public abstract String getUrl();
}
