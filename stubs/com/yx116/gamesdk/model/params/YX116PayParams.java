/*
 * Stand-in for the YX116 channel SDK's YX116PayParams: one channel payment.
 */
package com.yx116.gamesdk.model.params;

public class YX116PayParams {
	private String username, orderid, rolename, rolenid, productname, productDesc;
	private String gameServerId, gameServerName, extra;
	private int amount;

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public String getOrderid() { return orderid; }
	public void setOrderid(String orderid) { this.orderid = orderid; }
	public String getRolename() { return rolename; }
	public void setRolename(String rolename) { this.rolename = rolename; }
	public String getRolenid() { return rolenid; }
	public void setRolenid(String rolenid) { this.rolenid = rolenid; }
	public String getProductname() { return productname; }
	public void setProductname(String productname) { this.productname = productname; }
	public String getProductDesc() { return productDesc; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public String getGameServerId() { return gameServerId; }
	public void setGameServerId(String gameServerId) { this.gameServerId = gameServerId; }
	public String getGameServerName() { return gameServerName; }
	public void setGameServerName(String gameServerName) { this.gameServerName = gameServerName; }
	public String getExtra() { return extra; }
	public void setExtra(String extra) { this.extra = extra; }
}
