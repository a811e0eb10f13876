/*
 * Stand-in for the YF framework's YFListener: the game's callbacks, and the per-call listeners.
 */
package com.syrovia.yfsdk;

public interface YFListener {
	void initCallback(String result);
	void YFLoginCallback(LoginResult result, int code, String msg);
	void logoutCallback();
	void exitGameCallback();

	interface Listener {
		void succeed(String result);
		void failure(int code, String msg);
	}

	interface LoginListener {
		void succeed(LoginResult result);
		void failure(int code, String msg);
	}

	interface PayListener {
		void succeed(String result);
		void failure(int code, String msg);
	}

	interface CommonListener {
		void callback();
	}
}
