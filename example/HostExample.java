/*
 * The framework's part, as the YF host plays it: starts the game-server stand-in, hands in the SDK
 * params, creates YaolingGame and YaolingPay on a Robolectric activity, forwards lifecycle events,
 * runs each job and prints what comes back. Run it with: mvn -q test -Dtest=HostExample
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syrovia.gameserver.GameServer;
import com.syrovia.sdk.channel_yaoling.YaolingGame;
import com.syrovia.sdk.channel_yaoling.YaolingPay;
import com.syrovia.sdk.channel_yaoling.util.Util;
import com.syrovia.yfsdk.ActivityCallbackAdapter;
import com.syrovia.yfsdk.LoginResult;
import com.syrovia.yfsdk.PayParams;
import com.syrovia.yfsdk.RoleParams;
import com.syrovia.yfsdk.SDKConfigData;
import com.syrovia.yfsdk.YFListener;
import com.syrovia.yfsdk.YFSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs under Robolectric so the activity, the main looper and toasts work on a plain JVM. The
 * class is its own listener for every callback, and each callback goes through answer, so await
 * can tell that a new one has come in.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample implements YFListener, YFListener.Listener, YFListener.LoginListener,
		YFListener.PayListener, YFListener.CommonListener {
	/**
	 * answers counts the callbacks received so far, and seen is the count at which the last await
	 * stopped. await waits only while the two are equal.
	 */
	private int answers, seen;

	@Test
	public void run() throws Exception {
		// The address comes from the same channel config that Constant builds the plug-in's URLs
		// from, so every request lands on this server.
		GameServer.start(Util.channelConfigMap.get("server_url"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Map<String, String> params = new HashMap<String, String>();
		params.put("channel_id", "yaoling");
		params.put("game_id", "g100");
		params.put("Syrovia_jh_version_code", "120");
		// The params are set before the plug-in objects are made. In RulesTest, version 120 is the
		// lowest that gets the full stat JSON at login.
		YFSDK.getInstance(activity).setSDKParams(new SDKConfigData(params));
		YaolingGame game = new YaolingGame(activity);
		YaolingPay pay = new YaolingPay(activity);

		System.out.println("> init");
		// The cast chooses which of this object's listener types is handed in.
		game.initSdk(activity, (YFListener) this);
		await();
		ActivityCallbackAdapter lifecycle = YFSDK.getInstance(activity).getActivityCallback();
		lifecycle.onStart();
		lifecycle.onResume();

		// The channel login takes its account from this system property. LoginTest shows that an
		// empty one fails with code 2.
		System.setProperty("yx116.account", "player_one");
		System.out.println("> login player_one");
		game.login(activity, this);
		await();

		RoleParams role = new RoleParams();
		role.setRoleid("r1");
		role.setRoleName("Hero");
		role.setRoleLevel("12");
		role.setServerId("s1");
		role.setServerName("Server 1");
		System.out.println("> role upload");
		// Data type 1 is answered. RolePayTest shows that type 5 gets no answer, so await would
		// then run out its full 10 s.
		game.gameDataUpload(activity, 1, role, this);
		await();

		PayParams order = new PayParams();
		order.setCpOrderId("cp-1");
		order.setPrice(600);
		order.setProductName("60 gems");
		order.setRoleId("r1");
		order.setRoleName("Hero");
		order.setServerId("s1");
		System.out.println("> pay");
		// When the order call succeeds, the server's order_id is written into this same PayParams,
		// which is why the next line can print it.
		pay.pay(activity, order, this);
		await();
		System.out.println("  order id: " + order.getOrderId());

		System.out.println("> logout");
		game.logout(activity, this);
		await();

		// A quicker second login gets no callback at all, as LoginTest shows, and await would wait
		// out its limit.
		Thread.sleep(3000); // the plug-in allows one login each 3 s
		System.setProperty("yx116.account", "player_two");
		System.out.println("> login player_two");
		game.login(activity, this);
		await();

		System.out.println("> exitGame");
		game.exitGame(activity, this);
		await();

		System.out.println("> back press");
		// The back press ends in exitGameCallback and clears the signed-in user, as LogoutExitTest
		// checks.
		lifecycle.onBackPressed();
		await();
		lifecycle.onPause();
		lifecycle.onStop();
		lifecycle.onDestroy();
	}

	/** Runs the main looper until the next answer comes, or 10 s pass. */
	private void await() throws InterruptedException {
		// 500 rounds of 20 ms sleep give the 10 s limit. idle() runs the work queued on the main
		// looper, so callbacks posted there only arrive while it is idled.
		for (int i = 0; i < 500 && answers == seen; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// On a timeout nothing changes here. An answer that comes later then lets the next await
		// return at once.
		seen = answers;
	}

	private void answer(String text) {
		answers++;
		System.out.println("  " + text);
	}

	@Override public void initCallback(String result) { answer("initCallback " + result); }
	@Override public void YFLoginCallback(LoginResult result, int code, String msg) { answer("YFLoginCallback " + code + " " + msg); }
	@Override public void logoutCallback() { answer("logoutCallback"); }
	@Override public void exitGameCallback() { answer("exitGameCallback"); }
	@Override public void succeed(String result) { answer("succeed " + result); }
	@Override public void succeed(LoginResult result) { answer("login succeed " + result); }
	@Override public void failure(int code, String msg) { answer("failure " + code + " " + msg); }
	@Override public void callback() { answer("callback"); }
}
