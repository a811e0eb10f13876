/*
 * Stand-in for the YX116 channel SDK, whose sign-in and billing are not rebuilt. Auth succeeds;
 * login signs in the account named by the system property yx116.account and fails when none is
 * set; logoutAccount and exit answer at once through their callbacks; billing answers unpaid.
 * Lifecycle calls and setUserGameRole print one line each.
 */
package com.yx116.gamesdk.api;

import android.app.Activity;
import android.content.Intent;

import com.yx116.gamesdk.callback.YX116ExitCallBack;
import com.yx116.gamesdk.callback.YX116InitCallBack;
import com.yx116.gamesdk.callback.YX116LoginCallBack;
import com.yx116.gamesdk.callback.YX116LogoutCallBack;
import com.yx116.gamesdk.callback.YX116PayCallBack;
import com.yx116.gamesdk.model.params.YX116PayParams;
import com.yx116.gamesdk.model.params.YX116UserInfo;

import java.util.UUID;

public class YX116SDK {
	private static YX116LogoutCallBack logoutCallBack;
	/** Billing answers unpaid; nothing here switches it. */
	private static boolean paid = false;

	private static void print(String line) {
		System.out.println("YX116SDK " + line);
	}

	public static void auth(Activity context, String appInfo, YX116InitCallBack callBack) {
		callBack.onAuthSuccess();
	}

	public static String getIntroduction() { return "YX116 stand-in"; }
	public static String getSourceId() { return "0"; }
	public static String getOther() { return ""; }

	public static void registerLogoutCallBack(YX116LogoutCallBack callBack) {
		logoutCallBack = callBack;
	}

	public static void login(Activity context, YX116LoginCallBack callBack) {
		String account = System.getProperty("yx116.account");
		if (account == null || account.isEmpty()) {
			callBack.onLoginFailed();
			return;
		}
		callBack.onLoginSuccess(new YX116UserInfo(account, UUID.randomUUID().toString(),
				String.valueOf(System.currentTimeMillis() / 1000)));
	}

	public static void setUserGameRole(Activity context, String userName, String serverId, String serverName,
			String roleName, String roleId, int roleLevel) {
		print("setUserGameRole " + userName + " " + serverId + " " + roleName + " " + roleId + " level " + roleLevel);
	}

	public static void pay(Activity context, YX116PayParams params, YX116PayCallBack callBack) {
		print("pay order " + params.getOrderid() + " amount " + params.getAmount() + (paid ? " paid" : " unpaid"));
		if (paid) {
			callBack.onPaySuccess();
		} else {
			callBack.onPayFailed();
		}
	}

	public static void logoutAccount() {
		if (logoutCallBack != null) {
			logoutCallBack.onLogoutSuccess();
		}
	}

	public static void exit(Activity context, YX116ExitCallBack callBack) {
		callBack.onExit();
	}

	public static void onCreate(Activity context) { print("onCreate"); }
	public static void onStart(Activity context) { print("onStart"); }
	public static void onRestart(Activity context) { print("onRestart"); }
	public static void onResume(Activity context) { print("onResume"); }
	public static void onPause(Activity context) { print("onPause"); }
	public static void onStop(Activity context) { print("onStop"); }
	public static void onDestroy(Activity context) { print("onDestroy"); }
	public static void onBackPressed() { print("onBackPressed"); }
	public static void onNewIntent(Activity context, Intent intent) { print("onNewIntent"); }
	public static void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		print("onActivityResult " + requestCode + " " + resultCode);
	}
}
