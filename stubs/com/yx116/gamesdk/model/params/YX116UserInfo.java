/*
 * Stand-in for the YX116 channel SDK's YX116UserInfo: the signed-in channel account.
 */
package com.yx116.gamesdk.model.params;

public class YX116UserInfo {
	private final String userName;
	private final String token;
	private final String lastLoginTime;

	public YX116UserInfo(String userName, String token, String lastLoginTime) {
		this.userName = userName;
		this.token = token;
		this.lastLoginTime = lastLoginTime;
	}

	public String getUserName() { return userName; }
	public String getToken() { return token; }
	public String getLastLoginTime() { return lastLoginTime; }
}
