/*
 * Extends the game's pay parameters with channel-specific fields and turns them into one JSON
 * body. The constructor copies each listed field from an existing PayParams through its setters.
 * Callers then set the extra fields before calling toExtendPayJson. That method starts from
 * toPayJson() and appends the extra fields along with the mem_id of the UserInfo singleton.
 */
package com.syrovia.sdk.channel_yaoling.model;

import com.syrovia.yfsdk.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendPayParams extends PayParams {
	/**
	 * signType and sign start as empty strings, and toExtendPayJson never writes them.
	 */
	private String signType = "";
	private String sign = "";
	private String product_unit;
	private String product_per_price;
	private long create_time;
	private int pay_type;
	
	public ExtendPayParams(final PayParams params) {
		setServerId(params.getServerId());
		setServerName(params.getServerName());
		setRoleId(params.getRoleId());
		setRoleName(params.getRoleName());
		setVipLevel(params.getVipLevel());
		setRoleLevel(params.getRoleLevel());
		setDataType(params.getDataType());
		setCpCallbackurl(params.getCpCallbackurl());
		setCallbackurl(params.getCallbackurl());
		setCpOrderId(params.getCpOrderId());
		setExtension(params.getExtension());
		setOrderId(params.getOrderId());
		setProductId(params.getProductId());
		setProductName(params.getProductName());
		setProductdesc(params.getProductdesc());
		setPrice(params.getPrice());
		setBuyNum(params.getBuyNum());
		setCoinNum(params.getCoinNum());
	}
	
	/**
	 * @Description:   用于扩展参数json化
	 */
	public JSONObject toExtendPayJson() {
		JSONObject json = this.toPayJson();
		try {
			json.put("product_unit", product_unit);
			json.put("product_per_price", product_per_price);
			// create_time is sent under the key create_timestamp; if left unset, it and pay_type
			// are sent as 0.
			json.put("create_timestamp", create_time);
			json.put("pay_type", pay_type);
			// uid comes from the UserInfo singleton, not from these params; a null mem_id leaves
			// the key out, because JSONObject.put with a null value removes the mapping.
			json.put("uid", UserInfo.getInstance().getMem_id());
		} catch (JSONException e) {
			// On a JSONException, the fields put before the failure remain and the object is still
			// returned.
			e.printStackTrace();
		}
		return json;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getProduct_unit() {
		return product_unit;
	}

	public void setProduct_unit(String product_unit) {
		this.product_unit = product_unit;
	}

	public String getProduct_per_price() {
		return product_per_price;
	}

	public void setProduct_per_price(String product_per_price) {
		this.product_per_price = product_per_price;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public int getPay_type() {
		return pay_type;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

}
