/*
 * Builds GET query strings for several stock request ids from a code, a string array of values, or
 * a map of extra parameters, choosing the layout by requestID in getRequestData. Each constructor
 * sets a subset of those fields, so the id must match the constructor used. The token is read once
 * per call, and an id with no branch yields an empty string.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

import java.util.Map;

public class StockRequest extends BaseRequest2 {
	private String code;
	private String extra;
	private String[] values;
	private Map<String, String> params;
	
	//协议号
	public StockRequest(int requestID) {
		// The id-only form suits ids 76 and 125, which send just the token.
		this.requestID = requestID; 
	}
	
	@Override
	public Object getData() throws Exception {
		return StringUtil.bytesToUtf8(tempData);
	}
   
	@Override
	public String getRequestData() {
		StringBuffer param = new StringBuffer();
		String usertoken = UserSession.getUserTokenOrDeviceToken();
		
		// Example: code "600000" gives "code=600000&usertoken=<token>".
		if(requestID==19){
			param.append("code"); 
			param.append("=");
			param.append(code);
			param.append("&");
			param.append("usertoken"); 
			param.append("=");
			param.append(usertoken); 
		}else if(requestID==20){
			// The 20 and 124 branches read values.length, so those ids need a constructor that
			// sets values. For id 20, an array shorter than 9 leaves the query empty, and the
			// first nine entries fill maxprice through uspushall in that fixed order.
			if(values.length>=9){
				param.append("code"); 
				param.append("=");
				param.append(code);
				param.append("&");
				param.append("usertoken"); 
				param.append("=");
				param.append(usertoken); 
				param.append("&");
				param.append("maxprice"); 
				param.append("=");
				param.append(values[0]);
				param.append("&");
				param.append("minprice"); 
				param.append("=");
				param.append(values[1]);
				param.append("&");
				param.append("maxrate"); 
				param.append("=");
				param.append(values[2]);
				param.append("&");
				param.append("minrate"); 
				param.append("=");
				param.append(values[3]);
				param.append("&");
				param.append("report"); 
				param.append("=");
				param.append(values[4]);
				param.append("&");
				param.append("annouce"); 
				param.append("=");
				param.append(values[5]);
				param.append("&");
				param.append("quantiwarn"); 
				param.append("=");
				param.append(values[6]);
				param.append("&");
				param.append("posprice"); 
				param.append("=");
				param.append(values[7]);
				param.append("&");
				param.append("uspushall"); 
				param.append("=");
				param.append(values[8]);
			}
		}else if(requestID==76){
			param.append("usertoken"); 
			param.append("=");
			param.append(usertoken); 
		}else if(requestID==77){
			param.append("usertoken"); 
			param.append("=");
			param.append(usertoken); 
			param.append("&");
			param.append("code"); 
			param.append("=");
			param.append(code);
		}else if(requestID==124){
			// Needs at least three entries, which fill the strategy, trade and breaking-news
			// switches in order; a shorter array gives "".
			if(values.length>=3){
				param.append("usertoken"); 
				param.append("=");
				param.append(usertoken); 
				param.append("&");
				param.append("strategyswitch"); 
				param.append("=");
				param.append(values[0]);
				param.append("&");
				param.append("tradeswitch"); 
				param.append("=");
				param.append(values[1]);
				
				param.append("&");
				param.append("breakingnewsswitch"); 
				param.append("=");
				param.append(values[2]);
				
			}
		}else if(requestID==266){
			param.append("usertoken"); 
			param.append("=");
			param.append(usertoken); 
			// A null map sends only the token. Extra pairs follow the map's own iteration order,
			// so their order depends on the Map implementation passed in.
			if (params != null) {
				for (String key : params.keySet()) {
					param.append("&");
					param.append(key); 
					param.append("=");
					param.append(params.get(key));
				}
			}
		}else if(requestID == 125) {
			param.append("usertoken"); 
			param.append("=");
			param.append(usertoken); 
		}
		return param.toString(); 
	}

	@Override
	public String getRequestMethod() {
		return "GET";
		 
	}

	//协议号以及值（特殊协议使用）
	public StockRequest(int requestID,String code) {
		// Code feeds the id 19 and 77 branches.
		this.requestID = requestID; 
		this.code = code;
	}
	
	//协议号以及code，extra值
	public StockRequest(int requestID,String code,String extra) {
		this.requestID = requestID; 
		this.code = code;
		this.extra = extra;
	}
	
	//协议号以及值（特殊协议使用）
	public StockRequest(int requestID,String[] values) {
		this.requestID = requestID; 
		// Values feed id 20, which needs at least 9 entries, and id 124, which needs at least 3.
		this.values = values;
	}
	
	//协议号以及值（特殊协议使用）
	public StockRequest(int requestID,Map<String, String> params) {
		this.requestID = requestID; 
		// Only the id 266 branch reads this map.
		this.params = params;
	}

	public StockRequest(int requestID,String code,String extra,String[] values) {
		this.requestID = requestID; 
		this.code = code;
		this.extra = extra;
		this.values = values;
	}
	
	@Override
	public int headerSize() {
		return 0;
	}
}
