/*
 * Stand-in for the YF framework's IPay: the payment side that a channel plug-in offers.
 */
package com.syrovia.yfsdk.comInterface;

import android.app.Activity;

import com.syrovia.yfsdk.PayParams;
import com.syrovia.yfsdk.YFListener;

public interface IPay {
	boolean isSupportMethod(String methodName);
	void pay(Activity context, PayParams payParams, YFListener.PayListener callback);
}
