/*
 * Logout, exit and back press through YaolingGame and the lifecycle adapter.
 */
package com.syrovia.sdk.channel_yaoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syrovia.sdk.channel_yaoling.login.LogoutNetUtils;
import com.syrovia.sdk.channel_yaoling.model.UserInfo;
import com.syrovia.yfsdk.YFSDK;
import com.syrovia.yfsdk.net.NetCallBack;
import com.syrovia.yfsdk.net.NetResultCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutExitTest {

	@Test
	public void logoutEndsTheServerSession() throws Exception {
		final TestHost host = new TestHost(120);
		host.login("erin");
		// The signed-in UserInfo is kept so that its old token can be sent again after logout.
		UserInfo signedIn = UserInfo.getInstance();
		host.game.logout(host.activity, host);
		host.waitFor();
		assertEquals("logoutCallback", host.last());
		// Logout answers logoutCallback and drops the local player.
		assertNull(UserInfo.getInstance().getPlayer_id());

		// Sending logout again with the old token shows that the session ended on the server too.
		// The server removed that token, so it answers 401.
		new LogoutNetUtils().setModle(signedIn).dowork(host.activity, new NetCallBack<NetResultCode, NetResultCode>() {
			@Override
			public void onInitSuccess(NetResultCode result) {
				host.events.add("accepted");
			}

			@Override
			public void onInitFail(NetResultCode result) {
				host.events.add("refused " + result.code);
			}
		});
		host.waitFor();
		assertEquals("refused 401", host.last());
	}

	@Test
	public void exitGameClearsTheUser() throws Exception {
		TestHost host = new TestHost(120);
		host.login("frank");
		host.game.exitGame(host.activity, host);
		host.waitFor();
		// exitGame answers through the common callback(), not through exitGameCallback.
		assertEquals("callback", host.last());
		assertNull(UserInfo.getInstance().getPlayer_id());
	}

	@Test
	public void backPressEndsInExitGameCallback() throws Exception {
		TestHost host = new TestHost(120);
		host.login("grace");
		// The back press goes through the framework's activity adapter instead of calling
		// YaolingGame directly.
		YFSDK.getInstance(null).getActivityCallback().onBackPressed();
		host.waitFor();
		assertEquals("exitGameCallback", host.last());
		assertNull(UserInfo.getInstance().getPlayer_id());
	}
}
