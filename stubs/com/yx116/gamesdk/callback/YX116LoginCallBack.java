/*
 * Stand-in for the YX116 channel SDK's YX116LoginCallBack.
 */
package com.yx116.gamesdk.callback;

import com.yx116.gamesdk.model.params.YX116UserInfo;

public interface YX116LoginCallBack {
	void onLoginSuccess(YX116UserInfo userInfo);
	void onLoginFailed();
	void onLoginCanceled();
}
