/*
 * Holds payment parameters as string pairs that the game fills and a channel reads by key.
 */
package com.syririx.yzonlinesdk.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付参数：Order_Id, Custome_Params, Player_Id, Pay_CallbackUrl, Money
 */
public class YZPayParams {

	private final Map<String, String> params = new HashMap<String, String>();

	public void setParam(String key, String value) {
		params.put(key, value);
	}

	public String getParam(String key) {
		// A key that was never set gives null.
		return params.get(key);
	}
}
