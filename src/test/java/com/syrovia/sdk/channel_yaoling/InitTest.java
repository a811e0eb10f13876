/*
 * Init through YaolingGame as the framework calls it, and the supported method names.
 */
package com.syrovia.sdk.channel_yaoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.syrovia.yfsdk.crash.YFCrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

	@Test
	public void initAnswersAndInstallsCrashHandlerFrom111() throws Exception {
		// The default handler is JVM-wide, so it is saved here and restored in finally, and no
		// later test inherits the crash handler.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		try {
			// Clearing it first means the 110 check cannot pass just because an earlier test left
			// YFCrashHandler installed.
			Thread.setDefaultUncaughtExceptionHandler(null);
			TestHost host = new TestHost(110);
			assertEquals("init success:初始化成功", host.last());
			// At 110, init answers but leaves the handler alone. At 111, init installs
			// YFCrashHandler, which makes 111 the first version that does.
			assertNotEquals(YFCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
			host = new TestHost(111);
			assertEquals("init success:初始化成功", host.last());
			assertEquals(YFCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void supportedMethods() throws Exception {
		TestHost host = new TestHost(120);
		for (String name : new String[] { "login", "gameDataUpload", "logout", "exitGame" })
			assertTrue(name, host.game.isSupportMethod(name));
		// Names match case-sensitively, and null is refused without throwing. pay belongs to
		// YaolingPay, not YaolingGame.
		assertFalse(host.game.isSupportMethod("Login"));
		assertFalse(host.game.isSupportMethod("pay"));
		assertFalse(host.game.isSupportMethod(null));
		assertTrue(host.pay.isSupportMethod("pay"));
	}
}
