/*
 * Builds GET query strings for three request ids, each starting with the user or device token from
 * UserSession. The constructor used must set the fields that the chosen id's branch reads. Unset
 * fields go out as null or 0, and any other id produces an empty string.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

public class PagedIdRequest extends BaseRequest2 {
    private String id;
    private int op;
    private int index;

    /**
     * Sets only index, which only the id 74 branch reads.
     */
    public PagedIdRequest(int requestID, int index) {
        this.requestID = requestID;
        this.index = index;
    }
    
    /**
     * Sets only id; if this is used for 52, op is sent as 0.
     */
    public PagedIdRequest(int requestID, String id) {
        this.requestID = requestID; 
        this.id = id;
    }
    
    /**
     * Sets both id and op, as the id 52 branch reads them.
     */
    public PagedIdRequest(int requestID,String id,int op) {
        this.requestID = requestID; 
        this.id=id;
        this.op=op;
    }

    @Override
    public Object getData() throws Exception {
    	return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        StringBuffer param = new StringBuffer();
		// The token is read once per call and appended exactly as returned.
		String usertoken = UserSession.getUserTokenOrDeviceToken();
		
		// Example: index 3 gives "usertoken=<token>&index=3&size=20"; the page size is fixed at
		// 20.
		if(requestID==74){
			param.append("usertoken"); 
			param.append("=");
			param.append(usertoken); 
			
			param.append("&");
			param.append("index");
			param.append("=");
			param.append(index);
			
			param.append("&");
			param.append("size");
			param.append("=");
			param.append(20);
		}else if(requestID==137){
			param.append("usertoken"); 
			param.append("=");
			param.append(usertoken); 
			
			param.append("&");
			param.append("id");
			param.append("=");
			param.append(id);
		}else if(requestID==52){
			param.append("usertoken"); 
			param.append("=");
			param.append(usertoken); 
			
			param.append("&");
			param.append("id");
			param.append("=");
			param.append(id);
			
			param.append("&");
			param.append("op");
			param.append("=");
			param.append(op);
		}
        return param.toString();
    }

	@Override
	public String getRequestMethod() {
		return "GET";
	}

	@Override
	public int headerSize() {
		return 0;
	}
}
