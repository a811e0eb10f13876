/*
 * Stand-in for the YF framework's PayParams: one payment as the game describes it, its JSON form,
 * and the holder for the last confirmed payment.
 */
package com.syrovia.yfsdk;

import org.json.JSONException;
import org.json.JSONObject;

public class PayParams {
	private static PayParams payParams;
	private String serverId, serverName, roleId, roleName, vipLevel, roleLevel;
	private String cpCallbackurl, callbackurl, cpOrderId, extension, orderId;
	private String productId, productName, productdesc;
	private int dataType, price, buyNum, coinNum;

	public static void setPayParams(PayParams params) { payParams = params; }
	public static PayParams getPayParams() { return payParams; }

	public JSONObject toPayJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("server_id", serverId).put("server_name", serverName);
			json.put("role_id", roleId).put("role_name", roleName);
			json.put("vip_level", vipLevel).put("role_level", roleLevel);
			json.put("data_type", dataType).put("cp_callback_url", cpCallbackurl);
			json.put("callback_url", callbackurl).put("cp_order_id", cpOrderId);
			json.put("extension", extension).put("order_id", orderId);
			json.put("product_id", productId).put("product_name", productName);
			json.put("product_desc", productdesc).put("price", price);
			json.put("buy_num", buyNum).put("coin_num", coinNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getVipLevel() { return vipLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public int getDataType() { return dataType; }
	public void setDataType(int dataType) { this.dataType = dataType; }
	public String getCpCallbackurl() { return cpCallbackurl; }
	public void setCpCallbackurl(String cpCallbackurl) { this.cpCallbackurl = cpCallbackurl; }
	public String getCallbackurl() { return callbackurl; }
	public void setCallbackurl(String callbackurl) { this.callbackurl = callbackurl; }
	public String getCpOrderId() { return cpOrderId; }
	public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
	public String getExtension() { return extension; }
	public void setExtension(String extension) { this.extension = extension; }
	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductdesc() { return productdesc; }
	public void setProductdesc(String productdesc) { this.productdesc = productdesc; }
	public int getPrice() { return price; }
	public void setPrice(int price) { this.price = price; }
	public int getBuyNum() { return buyNum; }
	public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
	public int getCoinNum() { return coinNum; }
	public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
}
