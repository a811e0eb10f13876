/*
 * Contract for models that read themselves from a JSONObject and build one to send.
 */
package com.syrovia.sdk.channel_yaoling.model;

import org.json.JSONObject;

public interface JsonParseInterface {

	/**
	 * 根据预定的定义，从json串中解析出实体model
	 * @param json
	 */
	public void parseJson(JSONObject json);
	
	/**
	 * 组织参数，返回JSONObject
	 */
	public JSONObject buildJson();
	
	public String getShotName();
}
