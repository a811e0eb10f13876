/*
 * Stand-in for the game server, not rebuilt: a small HTTP server on this machine, at the address
 * that the channel config names, answering the plug-in's five URLs with {code, msg, data}. Login
 * gives each channel user a stable player_id and a fresh player_token; logout, role upload, order
 * and query check the player's token; each order gets an id; a query confirms an order that this
 * server made for that player. A request missing what it needs gets a non-200 code and a msg.
 */
package com.syrovia.gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GameServer {
	private static HttpServer server;
	/** channel_id/username to player_id */
	private static final Map<String, String> playerIds = new HashMap<String, String>();
	/** player_id to its current player_token */
	private static final Map<String, String> tokens = new HashMap<String, String>();
	/** order_id to the player_id that placed it */
	private static final Map<String, String> orders = new HashMap<String, String>();
	/** the last request body per path */
	private static final Map<String, JSONObject> received = new HashMap<String, JSONObject>();

	/** Starts the server at url once per JVM; later calls do nothing. */
	public static synchronized void start(String url) throws IOException {
		if (server != null)
			return;
		URI uri = URI.create(url);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				JSONObject reply;
				try {
					String path = exchange.getRequestURI().getPath();
					JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
					reply = answer(path, request);
				} catch (Exception e) {
					reply = reply(400, "请求无效：" + e.getMessage(), null);
				}
				byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
	}

	public static synchronized JSONObject lastRequest(String path) {
		return received.get(path);
	}

	private static synchronized JSONObject answer(String path, JSONObject request) throws JSONException {
		received.put(path, request);
		if (path.equals("/login")) {
			String channelId = request.optString("channel_id");
			JSONObject userInfo = request.optJSONObject("user_info");
			String username = userInfo == null ? "" : userInfo.optString("username");
			if (channelId.isEmpty() || username.isEmpty() || request.optString("utoken").isEmpty())
				return reply(400, "缺少渠道账号", null);
			String key = channelId + "/" + username;
			boolean isNew = !playerIds.containsKey(key);
			if (isNew)
				playerIds.put(key, String.valueOf(10001 + playerIds.size()));
			String playerId = playerIds.get(key);
			String token = UUID.randomUUID().toString();
			tokens.put(playerId, token);
			return reply(200, "登录成功", new JSONObject().put("player_id", playerId)
					.put("player_token", token).put("agent", channelId).put("is_reg", isNew ? "1" : "0"));
		}
		String playerId = request.optString("player_id");
		if (playerId.isEmpty() || !request.optString("player_token").equals(tokens.get(playerId)))
			return reply(401, "玩家未登录或token无效", null);
		switch (path) {
		case "/logout":
			tokens.remove(playerId);
			return reply(200, "注销成功", null);
		case "/role":
			if (request.optString("role_id").isEmpty())
				return reply(400, "缺少角色id", null);
			return reply(200, "角色上报成功" + (request.has("charge_money") ? "，充值" + request.optInt("charge_money") : ""), null);
		case "/order":
			JSONObject payInfo = request.optJSONObject("pay_info");
			if (payInfo == null || payInfo.optInt("price") <= 0)
				return reply(400, "缺少订单金额", null);
			String orderId = "YF" + payInfo.optLong("create_timestamp") + (orders.size() + 1);
			orders.put(orderId, playerId);
			return reply(200, "下单成功", new JSONObject().put("order_id", orderId));
		case "/query":
			if (!playerId.equals(orders.get(request.optString("order_id"))))
				return reply(404, "订单不存在", null);
			return reply(200, "支付成功", null);
		default:
			return reply(404, "未知接口", null);
		}
	}

	private static JSONObject reply(int code, String msg, JSONObject data) {
		JSONObject reply = new JSONObject();
		try {
			reply.put("code", code).put("msg", msg).put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return reply;
	}
}
