/*
 * The rules that login and pay rest on: the stat JSON by framework version, and the order body.
 */
package com.syrovia.sdk.channel_yaoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syrovia.sdk.channel_yaoling.model.ExtendPayParams;
import com.syrovia.sdk.channel_yaoling.model.UserInfo;
import com.syrovia.yfsdk.PayParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void statJsonIsEmptyBelow120AndFullFrom120() throws Exception {
		// Recycling first means the stat JSON reflects only the player id 7 set next.
		UserInfo.recycleInstance();
		UserInfo.getInstance().setPlayer_id("7");
		// The version is set directly on YaolingSdk, so no host is needed. 119 gives an empty
		// object, and 120 gives all 13 keys.
		YaolingSdk.jhVersionCode = 119;
		assertEquals(0, UserInfo.getInstance().toStatJson().length());
		YaolingSdk.jhVersionCode = 120;
		JSONObject stat = UserInfo.getInstance().toStatJson();
		assertEquals(13, stat.length());
		assertEquals("7", stat.getString("player_id"));
		// An unset mem_id appears as an empty string, and is_reg defaults to "0".
		assertEquals("", stat.getString("mem_id"));
		assertEquals("0", stat.getString("is_reg"));
	}

	@Test
	public void extendPayJsonSendsCreateTimeAndUidOnlyWithMemId() throws Exception {
		UserInfo.recycleInstance();
		PayParams order = new PayParams();
		order.setPrice(600);
		ExtendPayParams params = new ExtendPayParams(order);
		// A fixed create time lets the timestamp be checked exactly.
		params.setCreate_time(1700000000L);
		JSONObject json = params.toExtendPayJson();
		assertEquals(1700000000L, json.getLong("create_timestamp"));
		assertEquals(600, json.getInt("price"));
		// uid is left out while UserInfo has no mem_id. The same params object picks up m1 on the
		// next call, so uid is read from UserInfo each time the JSON is built.
		assertFalse(json.has("uid"));
		UserInfo.getInstance().setMem_id("m1");
		assertEquals("m1", params.toExtendPayJson().getString("uid"));
	}
}
