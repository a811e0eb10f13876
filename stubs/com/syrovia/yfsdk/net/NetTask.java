/*
 * Stand-in for the YF framework's NetTask: POSTs a JSON string to a URL in the background and hands
 * the parsed reply, or null when there is none, to onPostExecute on the main thread. Its params are
 * the context, the URL, the body, then the framework's flags, which this stand-in does not read.
 */
package com.syrovia.yfsdk.net;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public abstract class NetTask extends AsyncTask<Object, Void, JSONObject> {

	@Override
	protected JSONObject doInBackground(Object... params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL((String) params[1]).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(((String) params[2]).getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = conn.getInputStream()) {
				return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected abstract void onPostExecute(JSONObject result);
}
