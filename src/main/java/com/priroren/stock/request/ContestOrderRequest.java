/*
 * Builds the GET query string for a contest order call chosen by requestID, and decodes the reply
 * bytes in the inherited tempData as UTF-8. The two-argument constructor sets only the ID and the
 * code, which is all that ID 113 reads. The full constructor sets every order field that the other
 * branch of getRequestData appends. The user or device token is read from UserSession each time
 * the query is built, not when the request is constructed.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

/**
 * 模拟比赛竞赛买进股票
 */
public class ContestOrderRequest extends BaseRequest2 {
	private String innerCode;

	private String price;
	private String amount;
	private String type;
	private String share;
	private int buy;
	private String plan;
	private String mp;
	private String courseIds;

	/**
	 * Leaves price, amount and the other order fields null and buy at 0, so any ID except 113
	 * would append them as "null" and "0".
	 */
	public ContestOrderRequest(int requestID, String innerCode) {
		this.requestID = requestID;
		this.innerCode = innerCode;
	}

	public ContestOrderRequest(int requestID, String innerCode, String price, String amount, String type, String share, int buy, String plan, String mp, String courseIds) {
		this.requestID = requestID;
		this.innerCode = innerCode;
		this.price = price;
		this.amount = amount;
		this.type = type;
		this.share = share;
		this.buy = buy;
		this.plan = plan;
		this.mp = mp;
		this.courseIds = courseIds;
	}

	@Override
	public Object getData() throws Exception {
		return StringUtil.bytesToUtf8(tempData);
	}

	@Override
	public String getRequestData() {
		StringBuffer sb = new StringBuffer();
		// ID 113 sends just the token and the code. Every other ID sends the full order query, with
		// the order's fields as the order constructor took them.
		if(requestID == 113) {
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(UserSession.getUserTokenOrDeviceToken()));
			sb.append("&");
			sb.append("code");
			sb.append("=");
			sb.append(innerCode);
		} else {
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(UserSession.getUserTokenOrDeviceToken()));
			sb.append("&");
			sb.append("innerCode");
			sb.append("=");
			sb.append(innerCode);
			sb.append("&");
			sb.append("contest");
			sb.append("=");
			// The contest flag is always the literal 1; no field or argument changes it.
			sb.append("1");
			sb.append("&");
			sb.append("price");
			sb.append("=");
			sb.append(price);
			
			sb.append("&");
			sb.append("amount");
			sb.append("=");
			sb.append(amount);
			sb.append("&");
			sb.append("type");
			sb.append("=");
			sb.append(type);
			sb.append("&");
			sb.append("share");
			sb.append("=");
			sb.append(share);
			
			sb.append("&");
			sb.append("buy");
			sb.append("=");
			// buy is an int, so it is appended as its decimal text; for example, 1 becomes
			// "buy=1".
			sb.append(buy);
			sb.append("&");
			sb.append("plan");
			sb.append("=");
			sb.append(plan);
			sb.append("&");
			sb.append("mp");
			sb.append("=");
			sb.append(mp);
			
			sb.append("&");
			sb.append("courseIDs");
			sb.append("=");
			sb.append(courseIds);
		}
		
		return sb.toString();
	}

	@Override
	public String getRequestMethod() {
		return "GET";
	}

	@Override
	public int headerSize() {
		// Returns 0 for every request ID.
		return 0;
	}

}
