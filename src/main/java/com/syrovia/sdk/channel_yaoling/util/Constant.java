/*
 * The game server's URLs, on the address that the channel config names.
 */
package com.syrovia.sdk.channel_yaoling.util;

public class Constant {
	private static final String SERVER_URL = Util.channelConfigMap.get("server_url");
	public static final String URL_LOGIN = SERVER_URL + "/login";
	public static final String URL_LOGOUT = SERVER_URL + "/logout";
	public static final String URL_ROLE = SERVER_URL + "/role";
	public static final String URL_ORDER = SERVER_URL + "/order";
	public static final String URL_ORDER_QUERY = SERVER_URL + "/query";
}
