/*
 * Role upload and pay through YaolingGame and YaolingPay, after a real init and login against the
 * game-server stand-in.
 */
package com.syrovia.sdk.channel_yaoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syrovia.gameserver.GameServer;
import com.syrovia.sdk.channel_yaoling.model.UserInfo;
import com.syrovia.yfsdk.PayParams;
import com.syrovia.yfsdk.RoleParams;
import com.syrovia.yfsdk.utils.DialogUtil;
import com.yx116.gamesdk.api.YX116SDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RolePayTest {
	private TestHost host;

	/**
	 * Each test gets a fresh host with heidi signed in. The server keeps heidi's player id across
	 * tests, but every login issues a new token.
	 */
	@Before
	public void signIn() throws Exception {
		host = new TestHost(120);
		host.login("heidi");
	}

	private static RoleParams role(int dataType) {
		RoleParams role = new RoleParams();
		role.setRoleid("r1");
		role.setRoleName("Hero");
		role.setRoleLevel("12");
		role.setServerId("s1");
		role.setDataType(dataType);
		return role;
	}

	private static PayParams order() {
		PayParams order = new PayParams();
		order.setCpOrderId("cp-1");
		order.setPrice(600);
		order.setRoleId("r1");
		order.setServerId("s1");
		return order;
	}

	@Test
	public void roleUpload() throws Exception {
		// A null role fails with code 4 at once, without a request, so there is nothing to wait
		// for.
		host.game.gameDataUpload(host.activity, 1, null, host);
		assertEquals("failure 4 提交角色信息为空（YF）", host.last());

		int answers = host.events.size();
		RoleParams ignored = role(5);
		// Data type 5 gets no callback and is not stored as the current RoleParams.
		host.game.gameDataUpload(host.activity, 5, ignored, host);
		assertEquals(answers, host.events.size());
		assertNotSame(ignored, RoleParams.getRoleParams());

		RoleParams role = role(1);
		host.game.gameDataUpload(host.activity, 1, role, host);
		host.waitFor();
		assertEquals("succeed 角色上报成功", host.last());
		// A successful upload stores this very object as the current role.
		assertSame(role, RoleParams.getRoleParams());
		JSONObject sent = GameServer.lastRequest("/role");
		assertEquals(UserInfo.getInstance().getPlayer_token(), sent.getString("player_token"));
		assertEquals("r1", sent.getString("role_id"));

		// Recycling drops the local player, so the request goes out without a valid id and token,
		// and the server answers 401.
		UserInfo.recycleInstance();
		host.game.gameDataUpload(host.activity, 1, role(1), host);
		host.waitFor();
		assertEquals("failure 401 玩家未登录或token无效", host.last());
	}

	@Test
	public void unpaidOrderReachesTheServerThenFails() throws Exception {
		PayParams order = order();
		host.pay.pay(host.activity, order, host);
		host.waitFor();
		// Without the channel's paid flag, the order is still created on the server, and then the
		// channel payment fails with 1001.
		assertEquals("failure 1001 渠道支付失败（YF）", host.last());
		JSONObject sent = GameServer.lastRequest("/order").getJSONObject("pay_info");
		// The extension carries the CP order id. order() sets no VIP level or role level, and the
		// body carries "0" and "1" for them.
		assertEquals("cp-1", sent.getString("extension"));
		assertEquals("0", sent.getString("vip_level"));
		assertEquals("1", sent.getString("role_level"));
		assertTrue(sent.getLong("create_timestamp") > 0);
		// The server builds ids as "YF" plus create_timestamp plus the order count. For example,
		// 1700000000 and a first order give YF17000000001.
		assertTrue(order.getOrderId().startsWith("YF"));
	}

	@Test
	public void paidOrderIsConfirmedAndTheChargeUploaded() throws Exception {
		// Reflection turns on YX116SDK's static paid flag so the channel payment succeeds. It is
		// reset in finally because static state outlives the test.
		Field paid = YX116SDK.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.set(null, true);
		try {
			PayParams order = order();
			host.pay.pay(host.activity, order, host);
			host.waitFor();
			assertEquals("succeed 支付成功", host.last());
			assertSame(order, PayParams.getPayParams());
			JSONObject sent = GameServer.lastRequest("/role");
			// The charge upload comes after the success callback, so this polls the server for up
			// to 5 s (250 × 20 ms). It checks for charge_money because another test may already
			// have left a plain /role body there.
			for (int i = 0; i < 250 && (sent == null || !sent.has("charge_money")); i++) {
				Thread.sleep(20);
				sent = GameServer.lastRequest("/role");
			}
			// The uploaded charge equals the order's price of 600.
			assertEquals(600, sent.getInt("charge_money"));
		} finally {
			paid.set(null, false);
		}
	}

	@Test
	public void orderRefusedWithoutPlayer() throws Exception {
		UserInfo.recycleInstance();
		host.pay.pay(host.activity, order(), host);
		host.waitFor();
		assertEquals("failure 401 玩家未登录或token无效", host.last());
		// A refused order leaves no dialog showing.
		assertFalse(DialogUtil.isShowing());
	}

	@Test
	public void payWhileADialogShowsIsDropped() throws Exception {
		// While a dialog shows, pay drops the request: no callback comes, and the order's
		// extension stays unset, so pay stopped before filling it.
		DialogUtil.showDialog(host.activity, "busy");
		int answers = host.events.size();
		PayParams order = order();
		host.pay.pay(host.activity, order, host);
		assertEquals(answers, host.events.size());
		assertNull(order.getExtension());
		DialogUtil.dismissDialog();
	}
}
