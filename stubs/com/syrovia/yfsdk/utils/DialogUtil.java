/*
 * Stand-in for the YF framework's DialogUtil: one progress dialog at a time.
 */
package com.syrovia.yfsdk.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {
	private static ProgressDialog dialog;

	public static void showDialog(Context context, String msg) {
		showDialog(context, false, msg);
	}

	public static void showDialog(Context context, boolean cancelable, String msg) {
		dismissDialog();
		dialog = ProgressDialog.show(context, null, msg, true, cancelable);
	}

	public static boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public static void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
