/*
 * Does the framework's part for the tests: starts the game-server stand-in, hands in SDK params,
 * inits the plug-in on a Robolectric activity, records every callback, and waits on the main
 * looper for answers.
 */
package com.syrovia.sdk.channel_yaoling;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syrovia.gameserver.GameServer;
import com.syrovia.sdk.channel_yaoling.model.UserInfo;
import com.syrovia.sdk.channel_yaoling.util.Util;
import com.syrovia.yfsdk.LoginResult;
import com.syrovia.yfsdk.SDKConfigData;
import com.syrovia.yfsdk.YFListener;
import com.syrovia.yfsdk.YFSDK;
import com.syrovia.yfsdk.utils.DialogUtil;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class TestHost implements YFListener, YFListener.Listener, YFListener.LoginListener,
		YFListener.PayListener, YFListener.CommonListener {
	final List<String> events = new CopyOnWriteArrayList<String>();
	LoginResult loginResult;
	private int seen;
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final YaolingGame game = new YaolingGame(activity);
	final YaolingPay pay = new YaolingPay(activity);

	/** A host at that framework version, with the plug-in inited and no one signed in. */
	TestHost(int versionCode) throws Exception {
		GameServer.start(Util.channelConfigMap.get("server_url"));
		Map<String, String> params = new HashMap<String, String>();
		params.put("channel_id", "yaoling");
		params.put("game_id", "g100");
		params.put("Syrovia_jh_version_code", String.valueOf(versionCode));
		YFSDK.getInstance(activity).setSDKParams(new SDKConfigData(params));
		DialogUtil.dismissDialog();
		UserInfo.recycleInstance();
		game.initSdk(activity, (YFListener) this);
		seen = events.size();
	}

	/** Signs the channel account in through YaolingGame.login, past the throttle. */
	LoginResult login(String account) {
		System.setProperty("yx116.account", account);
		YaolingSdk.getInstance().lastCallTime = 0;
		loginResult = null;
		game.login(activity, this);
		waitFor();
		return loginResult;
	}

	/** Runs the main looper until a callback comes that no earlier wait saw, or 10 s pass. */
	void waitFor() {
		long end = System.currentTimeMillis() + 10000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (events.size() > seen)
				break;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		} while (System.currentTimeMillis() < end);
		seen = events.size();
	}

	/** The latest callback, which later waits count as seen. */
	String last() {
		seen = events.size();
		return events.isEmpty() ? null : events.get(seen - 1);
	}

	@Override public void initCallback(String result) { events.add("init " + result); }
	@Override public void YFLoginCallback(LoginResult result, int code, String msg) { events.add("YFLogin " + code); }
	@Override public void logoutCallback() { events.add("logoutCallback"); }
	@Override public void exitGameCallback() { events.add("exitGameCallback"); }
	@Override public void succeed(String result) { events.add("succeed " + result); }
	@Override public void succeed(LoginResult result) { loginResult = result; events.add("login " + result.getPlayerId()); }
	@Override public void failure(int code, String msg) { events.add("failure " + code + " " + msg); }
	@Override public void callback() { events.add("callback"); }
}
