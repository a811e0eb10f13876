/*
 * Stand-in for the YF framework's NetResultCode: a server answer's code and message.
 */
package com.syrovia.yfsdk.net;

public class NetResultCode {
	public int code;
	public String msg;

	@Override
	public String toString() {
		return msg + "(" + code + ")";
	}
}
