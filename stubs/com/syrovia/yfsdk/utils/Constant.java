/*
 * Stand-in for the YF framework's Constant: the keys of the login stat JSON.
 */
package com.syrovia.yfsdk.utils;

public class Constant {
	public static final String PLAYER_ID = "player_id";
	public static final String PLAYER_TOKEN = "player_token";
	public static final String USER_NAME = "username";
	public static final String NENAME = "nename";
	public static final String CHANNEL_ID = "channel_id";
	public static final String MEM_ID = "mem_id";
	public static final String CHANNEL_TOKEN = "channel_token";
	public static final String AGENT = "agent";
	public static final String STATUS = "status";
	public static final String REG_TIME = "reg_time";
	public static final String LAST_LOGIN_TIME = "last_login_time";
	public static final String SUPPLEY_INFO = "supply_info";
	public static final String IS_REG = "is_reg";
}
