/*
 * Deserializes a subscription response body into SubscribeResponse with Gson, returning null for
 * empty input or any parse failure.
 */
package com.priroren.stock.data.resolver.impl;

import com.google.gson.Gson;
import com.priroren.stock.data.entity.SubscribeResponse;
import com.priroren.stock.tool.StringUtil;

/**
 * 订阅请求响应解析器。
 * 
 */
public class SubscribeResponseParser {

	public static SubscribeResponse parseSubscribeResponse(String jsonValue) {
		if (StringUtil.isEmpty(jsonValue)) {
			return null;
		}

		Gson gson = new Gson();
		SubscribeResponse subscribeResponse = null;

		try {
			// An exception is printed and leaves the result null.
			subscribeResponse = gson.fromJson(jsonValue,
					SubscribeResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return subscribeResponse;
	}
}
