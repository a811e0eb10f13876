/*
 * Login through YaolingGame against the game-server stand-in, and its error paths.
 */
package com.syrovia.sdk.channel_yaoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.syrovia.sdk.channel_yaoling.model.UserInfo;
import com.syrovia.yfsdk.LoginResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void loginGivesTheServersPlayer() throws Exception {
		TestHost host = new TestHost(120);
		// The server keeps its player map for the whole JVM, because start runs only once. The
		// nanoTime suffix keeps this account new to it, so the first login reports is_reg "1".
		String account = "alice" + System.nanoTime();
		LoginResult first = host.login(account);
		assertEquals(UserInfo.getInstance().getPlayer_id(), first.getPlayerId());
		// The server issues tokens as random UUID strings, which are 36 characters long.
		assertEquals(36, first.getToken().length());
		assertEquals("yaoling", first.getChannelId());
		assertEquals("g100", first.getGameId());
		JSONObject stat = new JSONObject(first.getStatJson());
		assertEquals("1", stat.getString("is_reg"));
		assertEquals(first.getToken(), stat.getString("player_token"));

		// A second login with the same account keeps the player id, gets a fresh token and reports
		// is_reg "0".
		LoginResult again = host.login(account);
		assertEquals(first.getPlayerId(), again.getPlayerId());
		assertNotEquals(first.getToken(), again.getToken());
		assertEquals("0", new JSONObject(again.getStatJson()).getString("is_reg"));
		assertNotEquals(first.getPlayerId(), host.login("bob" + System.nanoTime()).getPlayerId());
	}

	@Test
	public void tooFastRepeatIsDroppedThenRefused() throws Exception {
		TestHost host = new TestHost(120);
		host.login("carol");
		// host.login cleared lastCallTime, and that login has just stamped it. The next direct
		// call falls inside the throttle window and is dropped with no callback. The one after
		// that is refused with code 2.
		int before = host.events.size();
		host.game.login(host.activity, host);
		assertEquals(before, host.events.size());
		host.game.login(host.activity, host);
		assertEquals("failure 2 点击登录频率太快,请休息几秒钟(YF)", host.last());
	}

	@Test
	public void noChannelAccountFails() throws Exception {
		TestHost host = new TestHost(120);
		// An empty account fails at the channel step, before any player is made.
		host.login("");
		assertEquals("failure 2 渠道登录失败（YF）", host.last());
	}

	@Test
	public void noNetworkFails() throws Exception {
		TestHost host = new TestHost(120);
		// With no active network, the connectivity check fails and code 5 comes back without a
		// request. No "login " event means succeed(LoginResult) never ran.
		shadowOf((ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		host.login("dave");
		assertEquals("failure 5 请检查网络", host.last());
		assertFalse(host.events.toString().contains("login "));
	}
}
