/*
 * Holds the player's account data as one process-wide object and renders it as JSON. getInstance
 * creates the object lazily and setters fill it; ExtendPayParams reads mem_id back from it.
 * recycleInstance drops everything, while resetInstance starts a fresh object that keeps only the
 * role parameters. toJson and toStatJson differ in their keys and in how they treat unset fields.
 */
package com.syrovia.sdk.channel_yaoling.model;

import com.syrovia.sdk.channel_yaoling.YaolingSdk;
import com.syrovia.yfsdk.RoleParams;
import com.syrovia.yfsdk.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	/**
	 * Null until the first getInstance call, and null again after recycleInstance.
	 */
	private static UserInfo instance;
	/** 用户名称 */
	private String username;

	private String nename;
	/** 渠道id */
	private String channel_id;
	/** 用户id */
	private String mem_id;
	/** 渠道token */
	private String channelToken;
	/** 补充信息 */
	private String supply_info;
	private String status;
	/** 是否注册 */
	private String is_reg;
	/** 注册时间 */
	private String reg_time;
	/** 上次登录时间 */
	private String last_login_time;
	private String agent;
	private String player_id;
	private String player_token;
	/**
	 * 角色信息
	 */
	private RoleParams roleParams;
	
	/**
	 * 单例化
	 * @return
	 */
	public static UserInfo getInstance() {
		if (instance == null) {
			instance = new UserInfo();
		}
		return instance;
	}
	
	/**
	 * Keys whose values are null are left out, because JSONObject.put with null removes the
	 * mapping; supply_info and is_reg are never included here.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("player_id", player_id);
			json.put("player_token", player_token);
			json.put("username", username);
			json.put("nename", nename);
			json.put("channel_id", channel_id);
			json.put("mem_id", mem_id);
			json.put("channel_token", channelToken);
			json.put("agent", agent);
			json.put("status", status);
			json.put("reg_time", reg_time);
			json.put("last_login_time", last_login_time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	public JSONObject toStatJson() {
		JSONObject json = new JSONObject();
		// Stat fields are written only when YaolingSdk.jhVersionCode is at least 120; for 119 or
		// lower, the result is an empty object.
		int version = YaolingSdk.jhVersionCode;
		try {
			if (version >= 120) {
				// Each unset field is sent as an empty string so every key is present; the key
				// names come from the yfsdk Constant class, not the channel one.
				json.put(Constant.PLAYER_ID, player_id != null? player_id: "");
				json.put(Constant.PLAYER_TOKEN, player_token != null? player_token: "");
				json.put(Constant.USER_NAME, username != null? username: "");
				json.put(Constant.NENAME, nename != null? nename: "");
				json.put(Constant.CHANNEL_ID, channel_id != null? channel_id: "");
				json.put(Constant.MEM_ID, mem_id != null? mem_id: "");
				json.put(Constant.CHANNEL_TOKEN, channelToken != null? channelToken: "");
				json.put(Constant.AGENT, agent != null? agent: "");
				json.put(Constant.STATUS, status != null? status: "");
				json.put(Constant.REG_TIME, reg_time != null? reg_time: "");
				json.put(Constant.LAST_LOGIN_TIME, last_login_time != null? last_login_time: "");
				json.put(Constant.SUPPLEY_INFO, supply_info != null? supply_info: "");
				// Only is_reg falls back to "0" rather than to an empty string.
				json.put(Constant.IS_REG, is_reg != null? is_reg: "0");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public String getPlayer_id() {
		return player_id;
	}

	public void setPlayer_id(String player_id) {
		this.player_id = player_id;
	}

	public String getPlayer_token() {
		return player_token;
	}

	public void setPlayer_token(String player_token) {
		this.player_token = player_token;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNename() {
		return nename;
	}

	public void setNename(String nename) {
		this.nename = nename;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getMem_id() {
		return mem_id;
	}

	public void setMem_id(String mem_id) {
		this.mem_id = mem_id;
	}

	public String getChannelToken() {
		return channelToken;
	}

	public void setChannelToken(String channelToken) {
		this.channelToken = channelToken;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReg_time() {
		return reg_time;
	}

	public void setReg_time(String reg_time) {
		this.reg_time = reg_time;
	}

	public String getLast_login_time() {
		return last_login_time;
	}

	public void setLast_login_time(String last_login_time) {
		this.last_login_time = last_login_time;
	}

	public String getSupply_info() {
		return supply_info;
	}

	public void setSupply_info(String supply_info) {
		this.supply_info = supply_info;
	}

	public String getIs_reg() {
		return is_reg;
	}

	public void setIs_reg(String is_reg) {
		this.is_reg = is_reg;
	}
	
	/**
	 * 注销当前对象
	 */
	public static void recycleInstance() {
		// The next getInstance call builds a new, empty object; any code holding the old reference
		// still sees the old data.
		instance = null;
	}
	
	/**
	 * 重建实例，保留角色信息
	 */
	public static void resetInstance() {
		// Does nothing when no instance exists. Otherwise all account fields are cleared and only
		// roleParams carries over: if a role was set, getRoleParams on the new object still
		// returns it.
		if (instance != null) {
			RoleParams rp = instance.getRoleParams();
			instance = new UserInfo();
			instance.setRoleParams(rp);
		}
	}

	public RoleParams getRoleParams() {
		return roleParams;
	}

	public void setRoleParams(RoleParams roleParams) {
		this.roleParams = roleParams;
	}

}
