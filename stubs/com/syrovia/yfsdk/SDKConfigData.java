/*
 * Stand-in for the YF framework's SDKConfigData: the SDK params that the host hands in.
 */
package com.syrovia.yfsdk;

import java.util.HashMap;
import java.util.Map;

public class SDKConfigData {
	private final Map<String, String> params;

	public SDKConfigData(Map<String, String> params) {
		this.params = new HashMap<String, String>(params);
	}

	public String getString(String key) {
		return params.get(key);
	}
}
