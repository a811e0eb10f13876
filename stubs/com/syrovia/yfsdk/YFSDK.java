/*
 * Stand-in for the YF framework's YFSDK: holds the SDK params that the host hands in and the
 * lifecycle adapter that a plug-in sets, to which the host forwards the activity's events.
 */
package com.syrovia.yfsdk;

import android.content.Context;

public class YFSDK {
	private static YFSDK instance;
	private SDKConfigData sdkParams;
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

	/** The context may be null: the one instance is returned all the same. */
	public static synchronized YFSDK getInstance(Context context) {
		if (instance == null) {
			instance = new YFSDK();
		}
		return instance;
	}

	public SDKConfigData getSDKParams() { return sdkParams; }
	public void setSDKParams(SDKConfigData sdkParams) { this.sdkParams = sdkParams; }
	public ActivityCallbackAdapter getActivityCallback() { return activityCallback; }
	public void setActivityCallback(ActivityCallbackAdapter callback) { this.activityCallback = callback; }
}
