/*
 * Stand-in for the YF framework's NetCallBack: the answer of one server request.
 */
package com.syrovia.yfsdk.net;

public interface NetCallBack<S, F> {
	void onInitSuccess(S result);
	void onInitFail(F result);
}
