/*
 * Stand-in for the YF framework's LoginResult: what a channel plug-in hands the game after login.
 */
package com.syrovia.yfsdk;

public class LoginResult {
	private String playerId;
	private String channelId;
	private String agent;
	private String statJson;
	private String token;
	private String gameId;

	public LoginResult(String playerId, String channelId, String agent, String statJson) {
		this.playerId = playerId;
		this.channelId = channelId;
		this.agent = agent;
		this.statJson = statJson;
	}

	public String getPlayerId() { return playerId; }
	public String getChannelId() { return channelId; }
	public String getAgent() { return agent; }
	public String getStatJson() { return statJson; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getGameId() { return gameId; }
	public void setGameId(String gameId) { this.gameId = gameId; }

	@Override
	public String toString() {
		return "player_id=" + playerId + " channel_id=" + channelId + " agent=" + agent
				+ " token=" + token + " game_id=" + gameId + " stat=" + statJson;
	}
}
