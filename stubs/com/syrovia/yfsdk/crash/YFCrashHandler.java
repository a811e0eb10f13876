/*
 * Stand-in for the YF framework's YFCrashHandler: once installed, an uncaught exception is written
 * to crash.log in the app's files folder, then handed on to the handler that was there before.
 */
package com.syrovia.yfsdk.crash;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class YFCrashHandler implements Thread.UncaughtExceptionHandler {
	private static final YFCrashHandler instance = new YFCrashHandler();
	private Thread.UncaughtExceptionHandler previous;
	private Context context;

	public static YFCrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try (PrintWriter out = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
			ex.printStackTrace(out);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
