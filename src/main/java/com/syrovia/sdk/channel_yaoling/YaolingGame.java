/*
 * Adapts YaolingSdk to the framework's IGame interface. Login, role upload, logout and exit are
 * forwarded to the YaolingSdk singleton. Float view, player level, update check and the
 * YFListener.Listener form of initSdk do nothing. The YFListener form of initSdk must run first,
 * because login depends on the parameters it stores.
 */
package com.syrovia.sdk.channel_yaoling;

import android.app.Activity;
import android.content.Context;

import com.syrovia.yfsdk.RoleParams;
import com.syrovia.yfsdk.YFListener;
import com.syrovia.yfsdk.YFSDK;
import com.syrovia.yfsdk.comInterface.IGame;

import java.util.Arrays;

public class YaolingGame implements IGame {
	

	public YaolingGame(Activity context) {
		
	}
	
	/**
	 * Holds the operation names that isSupportMethod reports as available for this channel.
	 */
	private String[] supportedMethods = new String[] {
			"login",
			"gameDataUpload",
			"logout",
			"exitGame",
			};

	@Override
	public boolean isSupportMethod(String methodName) {
		// Matches exact, case-sensitive names, so "Login" or null returns false.
		return Arrays.asList(supportedMethods).contains(methodName);
	}

	@Override
	public void initSdk(Activity context, YFListener.Listener cb) {
		
	}
	
	@Override
	public void initSdk(Activity context, YFListener yfListener) {
		YaolingSdk.getInstance().initSDK(context, yfListener);
	}

	@Override
	public void login(Activity context, YFListener.LoginListener cb) {
		YaolingSdk.getInstance().login(context, YFSDK.getInstance(null).getSDKParams(), cb);
	}

	@Override
	public void gameDataUpload(Activity context, int dataType, RoleParams rp,
			YFListener.Listener cb) {
		YaolingSdk.getInstance().roleDataUpload(context, rp, cb);		
	}

	@Override
	public void getPlayerLevel(Activity context, YFListener.Listener cb) {
		
	}
	
	@Override
	public boolean showFloatView(Context context, boolean isShow) {
		return true;
	}

	@Override
	public void logout(Activity context, YFListener.CommonListener cb) {
		YaolingSdk.getInstance().logout(context, cb);		
	}

	@Override
	public void exitGame(Activity context, YFListener.CommonListener cb) {
		// Passes cb and no YFListener, so recycle reports completion through cb.callback.
		YaolingSdk.getInstance().recycle(context, cb, null);		
	}

	@Override
	public void checkUpdate(Activity context, YFListener.Listener cb) {
		
	}

	

}
