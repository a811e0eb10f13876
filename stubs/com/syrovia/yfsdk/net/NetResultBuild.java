/*
 * Stand-in for the YF framework's NetResultBuild: builds a NetResultCode.
 */
package com.syrovia.yfsdk.net;

public class NetResultBuild {
	private final NetResultCode result = new NetResultCode();

	public NetResultBuild(int code, String msg) {
		result.code = code;
		result.msg = msg;
	}

	public NetResultCode create() {
		return result;
	}
}
