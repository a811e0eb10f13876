/*
 * Stand-in for the YF framework's IGame: the account side that a channel plug-in offers.
 */
package com.syrovia.yfsdk.comInterface;

import android.app.Activity;
import android.content.Context;

import com.syrovia.yfsdk.RoleParams;
import com.syrovia.yfsdk.YFListener;

public interface IGame {
	boolean isSupportMethod(String methodName);
	void initSdk(Activity context, YFListener.Listener cb);
	void initSdk(Activity context, YFListener yfListener);
	void login(Activity context, YFListener.LoginListener cb);
	void gameDataUpload(Activity context, int dataType, RoleParams rp, YFListener.Listener cb);
	void getPlayerLevel(Activity context, YFListener.Listener cb);
	boolean showFloatView(Context context, boolean isShow);
	void logout(Activity context, YFListener.CommonListener cb);
	void exitGame(Activity context, YFListener.CommonListener cb);
	void checkUpdate(Activity context, YFListener.Listener cb);
}
