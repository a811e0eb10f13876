/*
 * Stand-in for the YX116 channel SDK's YX116ExitCallBack.
 */
package com.yx116.gamesdk.callback;

public interface YX116ExitCallBack {
	void onExit();
}
