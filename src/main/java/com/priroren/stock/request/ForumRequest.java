/*
 * Holds the parameters of one forum call chosen by requestID and turns them into a query string
 * whose keys, order and sources depend on that ID. Each constructor fills a different subset of
 * fields, and getRequestData reads only the fields its ID branch names. A caller must therefore
 * pair an ID with a constructor that sets those fields. ID 37 is sent as POST and every other ID
 * as GET. getData decodes the reply bytes in tempData as UTF-8, and an ID missing from the switch
 * yields an empty query.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

/**
 * 论坛请求协议
 */
public class ForumRequest extends BaseRequest2 {
	
	
	private String id;
	private String forumId;	// fid
	private String messageId;	// mid
	private String innerCode;
	private String relationId;
	private String title;
	private String content;
	private String sid;
	private int sortValue;
	private int listType;		// pt / type
	private int pageIndex;
	private int pageSize;
	/**
	 * Only ID 40 reads this, sending it as type. The constructors at 191 and 221 take a feedType
	 * argument but store it in listType instead, and only the constructor at 257 sets this field.
	 */
	private int feedType;
	private int op;
	/**
	 * Kept as a string and appended unchanged by IDs 38 and 40.
	 */
	private String topN;
	private String sign;
	
	public ForumRequest(int requestID) {
		super();
		this.requestID = requestID;
	}
	
	/**
	 * Sets only messageId, which ID 90 sends under the key bbsid.
	 */
	public ForumRequest(int requestID, String messageId) {
		this.requestID = requestID;
		this.messageId = messageId;
	}
	
	// innerCode 未使用
	public ForumRequest(int requestID, String messageId, String id, String sign, int listType, String innerCode, int op) {
		// Serves ID 89, which sends mid, id and op. The branch for ID 89 appends neither sign nor
		// listType.
		this.requestID = requestID;
		this.id = id;
		this.messageId = messageId;
		this.sign = sign;
		this.listType = listType;
		this.op = op;
	}
	
	/**
	 * Matches the branch for ID 37 field for field: innerCode, title, content, mid, sid and fid.
	 */
	public ForumRequest(int requestID, String innerCode, String title, String content, String messageId, String sid, String forumId) {
		super();
		this.requestID = requestID;
		this.innerCode = innerCode;
		this.title = title;
		this.content = content;
		this.messageId = messageId;
		this.sid = sid;
		this.forumId = forumId;
	}
	
	
	/**
	 * Suits ID 38, which sends innerCode, topN and sign.
	 */
	public ForumRequest(int requestID, String id, String innerCode, String topN, String sign) {
		super();
		this.requestID = requestID;
		this.id = id;
		this.innerCode = innerCode;
		this.topN = topN;
		this.sign = sign;
	}

	/**
	 * Fits ID 121: feedType is stored in listType and sent as pt, and innerCode is sent as pid.
	 * For example, feedType 2 gives "pt=2". forumId is read only by ID 117.
	 */
	public ForumRequest(int requestID, String innerCode, int pageIndex, int pageSize, int feedType, String forumId) {
		super();
		this.requestID = requestID;
		this.innerCode = innerCode;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.listType = feedType;
		this.forumId = forumId;
	}
	
	/**
	 * Fits ID 140, which sends only pt and pid, both taken from these two arguments.
	 */
	public ForumRequest(int requestID, int listType, String innerCode) {
		super();
		this.requestID = requestID;
		this.listType = listType;
		this.innerCode = innerCode;
	}

	/**
	 * Fits IDs 118 and 119, which send the token, size and index.
	 */
	public ForumRequest(int requestID, int pageIndex, int pageSize) {
		this.requestID = requestID;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
	
	/**
	 * Fits ID 314, which adds id after size and index.
	 */
	public ForumRequest(int requestID, int pageIndex, int pageSize, String id) {
		this.requestID = requestID;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.id = id;
	}
	
	/**
	 * Fits IDs 39 and 120; feedType is stored in listType and sent under the key type.
	 */
	public ForumRequest(int requestID, int pageIndex, int pageSize, String messageId, int feedType, String id) {
		super();
		this.requestID = requestID;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.messageId = messageId;
		this.listType = feedType;
		this.id = id;
	}
	
	/**
	 * Fits IDs 114, 115, 131 and 132, which send relationid together with size and index.
	 */
	public ForumRequest(int requestID, String relationId, int pageIndex, int pageSize) {
		super();
		this.requestID = requestID;
		this.relationId = relationId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
	
	public ForumRequest(int requestID, String relationId, int pageIndex, int pageSize, int sortValue, int type) {
		super();
		this.requestID = requestID;
		this.relationId = relationId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.sortValue = sortValue;
	}
	
	/**
	 * Fits ID 117, whose query starts with fid and ends with the token rather than beginning with
	 * it.
	 */
	public ForumRequest(int requestID, int pageIndex, int pageSize, int listType, String forumId) {
		super();
		this.requestID = requestID;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.listType = listType;
		this.forumId = forumId;
	}
	
	/**
	 * Fits ID 40, which sends relationId under the key userid and reads feedType directly rather
	 * than listType.
	 */
	public ForumRequest(int requestID, String relationId, String topN, String sign, int feedType) {
		super();
		this.requestID = requestID;
		this.relationId = relationId;
		this.topN = topN;
		this.sign = sign;
		this.feedType = feedType;
	}

	@Override
	public Object getData() throws Exception {
		return StringUtil.bytesToUtf8(tempData);
	}

	@Override
	public String getRequestData() {
		// The token is read once per call and used by every branch that sends usertoken. IDs 38,
		// 40 and 140 send no token.
		String userId = UserSession.getUserTokenOrDeviceToken();
		StringBuffer sb = new StringBuffer();

		// Builds a key=value&key=value string in a fixed order per ID; only values passed through
		// getString (the token, ID 37's title and content) are escaped. An unset String field is
		// appended as "null" (or "" through getString) and an unset int as "0".
		switch (requestID) {
		// For example, innerCode "600000", topN "10" and sign "a" give
		// "innerCode=600000&topn=10&sign=a".
		case 38:
			sb.append("innerCode");
			sb.append("=");
			sb.append(innerCode);
			sb.append("&");
			sb.append("topn");
			sb.append("=");
			sb.append(topN);
			sb.append("&");
			sb.append("sign");
			sb.append("=");
			sb.append(sign);
			break;
		case 121:
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			sb.append("&");
			sb.append("pt");
			sb.append("=");
			sb.append(listType);
			sb.append("&");
			sb.append("pid");
			sb.append("=");
			sb.append(innerCode);
			sb.append("&");
			sb.append("index");
			sb.append("=");
			sb.append(pageIndex);
			sb.append("&");
			sb.append("size");
			sb.append("=");
			sb.append(pageSize);
			break;
		case 37:
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			sb.append("&");
			sb.append("innerCode");
			sb.append("=");
			sb.append(innerCode);
			sb.append("&");
			sb.append("title");
			sb.append("=");
			sb.append(getString(title));
			sb.append("&");
			sb.append("content");
			sb.append("=");
			sb.append(getString(content));
			sb.append("&");
			sb.append("mid");
			sb.append("=");
			sb.append(messageId);
			sb.append("&");
			sb.append("sid");
			sb.append("=");
			sb.append(sid);
			sb.append("&");
			sb.append("fid");
			sb.append("=");
			sb.append(forumId);
			break;
		// IDs 120 and 39 share one layout: token, size, index, mid, type and id.
		case 120:
		case 39:
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			sb.append("&");
			sb.append("size");
			sb.append("=");
			sb.append(pageSize);
			sb.append("&");
			sb.append("index");
			sb.append("=");
			sb.append(pageIndex);
			sb.append("&");
			sb.append("mid");
			sb.append("=");
			sb.append(messageId);
			sb.append("&");
			sb.append("type");
			sb.append("=");
			sb.append(listType);
			sb.append("&");
			sb.append("id");
			sb.append("=");
			sb.append(id);
			break;
		case 314:
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			sb.append("&");
			sb.append("size");
			sb.append("=");
			sb.append(pageSize);
			sb.append("&");
			sb.append("index");
			sb.append("=");
			sb.append(pageIndex);
			sb.append("&");
			sb.append("id");
			sb.append("=");
			sb.append(id);
			break;
		case 40:
			sb.append("userid");
			sb.append("=");
			sb.append(relationId);
			sb.append("&");
			sb.append("topn");
			sb.append("=");
			sb.append(topN);
			sb.append("&");
			sb.append("sign");
			sb.append("=");
			sb.append(sign);
			sb.append("&");
			sb.append("type");
			sb.append("=");
			sb.append(feedType);
			break;
		// These four IDs share one layout and differ only in the ID the request carries.
		case 114:
		case 131:
		case 115:
		case 132:
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			sb.append("&");
			sb.append("size");
			sb.append("=");
			sb.append(pageSize);
			sb.append("&");
			sb.append("index");
			sb.append("=");
			sb.append(pageIndex);
			sb.append("&");
			sb.append("relationid");
			sb.append("=");
			sb.append(relationId);
			break;
		case 117:
			sb.append("fid");
			sb.append("=");
			sb.append(forumId);
			sb.append("&");
			sb.append("size");
			sb.append("=");
			sb.append(pageSize);
			sb.append("&");
			sb.append("index");
			sb.append("=");
			sb.append(pageIndex);
			sb.append("&");
			sb.append("type");
			sb.append("=");
			sb.append(listType);
			sb.append("&");
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			break;
		case 89:
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			sb.append("&");
			sb.append("mid");
			sb.append("=");
			sb.append(messageId);
			sb.append("&");
			sb.append("id");
			sb.append("=");
			sb.append(id);
			sb.append("&");
			sb.append("op");
			sb.append("=");
			sb.append(op);
			break;
		case 90:
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			sb.append("&");
			sb.append("bbsid");
			sb.append("=");
			sb.append(messageId);
			break;
		// Sends the token and nothing else.
		case 116:
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			break;
		case 119:
		case 118:
			sb.append("usertoken");
			sb.append("=");
			sb.append(getString(userId));
			sb.append("&");
			sb.append("size");
			sb.append("=");
			sb.append(pageSize);
			sb.append("&");
			sb.append("index");
			sb.append("=");
			sb.append(pageIndex);
			break;
		case 140:
			sb.append("pt");
			sb.append("=");
			sb.append(listType);
			sb.append("&");
			sb.append("pid");
			sb.append("=");
			sb.append(innerCode);
			break;
		default:
			break;
		}

		return sb.toString();
	}

	@Override
	public String getRequestMethod() {
		// ID 37, whose query carries title and content, is the only ID sent as POST.
		if (requestID == 37) {
			return "POST";
		}
		return "GET";
	}

	@Override
	public int headerSize() {
		// Returns 0 for every request ID.
		return 0;
	}

}
