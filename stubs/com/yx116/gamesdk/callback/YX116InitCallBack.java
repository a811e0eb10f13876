/*
 * Stand-in for the YX116 channel SDK's YX116InitCallBack.
 */
package com.yx116.gamesdk.callback;

public interface YX116InitCallBack {
	void onAuthSuccess();
	void onAuthFailed();
}
