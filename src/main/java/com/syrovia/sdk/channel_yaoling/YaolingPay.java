/*
 * Adapts YaolingSdk to the framework's IPay interface, forwarding every payment to the YaolingSdk
 * singleton.
 */
package com.syrovia.sdk.channel_yaoling;

import android.app.Activity;

import com.syrovia.yfsdk.PayParams;
import com.syrovia.yfsdk.YFListener;
import com.syrovia.yfsdk.comInterface.IPay;

public class YaolingPay implements IPay {

	public YaolingPay(Activity context) {
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// Every method name is reported as supported.
		return true;
	}

	@Override
	public void pay(Activity context, PayParams payParams,
			YFListener.PayListener callback) {
		YaolingSdk.getInstance().pay(context, payParams, callback);
	}
}
