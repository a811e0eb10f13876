/*
 * Stand-in for the YX116 channel SDK's YX116LogoutCallBack.
 */
package com.yx116.gamesdk.callback;

public interface YX116LogoutCallBack {
	void onSwitch();
	void onLogoutSuccess();
	void onLogoutFail();
}
