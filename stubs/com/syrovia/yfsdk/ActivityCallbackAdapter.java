/*
 * Stand-in for the YF framework's ActivityCallbackAdapter: the activity lifecycle events that the
 * host forwards to a channel plug-in. Each does nothing until a plug-in overrides it.
 */
package com.syrovia.yfsdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class ActivityCallbackAdapter {
	public void onCreate(Bundle savedInstanceState) {}
	public void onStart() {}
	public void onRestart() {}
	public void onResume() {}
	public void onPause() {}
	public void onStop() {}
	public void onDestroy() {}
	public void onBackPressed() {}
	public void onNewIntent(Intent newIntent) {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	public void onConfigurationChanged(Configuration newConfig) {}
}
