/*
 * Builds GET query strings keyed by requestID. Id 46 sends op and relationID, 68 sends only
 * relationID, and 180 sends type and index with a page size of 30. Every other id falls to a
 * type/page branch with a page size of 50. Each branch starts with the user or device token, read
 * once per call.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

public class TypePageRequest extends BaseRequest2 {
    private String relationId;
    private int type;
    private int index;
    private String op;
    private String extra;
    
    /**
     * Sets type and index, which the id 180 branch and the fallback branch read.
     */
    public TypePageRequest(int requestID, int type,int index) {    
    	this.requestID = requestID; 
        this.type = type;
        this.index = index;
    }
    
    /**
     * Sets op and relationId for id 46.
     */
    public TypePageRequest(int requestID,String op,String relationId) {
        this.requestID = requestID; 
        this.op = op;
        this.relationId=relationId;
    }
    
    /**
     * Sets only relationId, which is enough for id 68.
     */
    public TypePageRequest(int requestID, String relationId) {
    	this.requestID = requestID; 
    	this.relationId = relationId;
    }
    
    /**
     * Type and index behave as in the three-argument form.
     */
    public TypePageRequest(int requestID,String extra,int type,int index) {
        this.requestID = requestID; 
        this.extra=extra;
        this.type = type;
        this.index = index;
    }
    @Override
    public Object getData() throws Exception {
    	return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        StringBuffer param = new StringBuffer();
		String usertoken = UserSession.getUserTokenOrDeviceToken();
		
		// Example: op "add" and relationId "600000" give
		// "usertoken=<token>&op=add&relationID=600000".
		if(requestID==46){
			param.append("usertoken"); 
			param.append("=");
			param.append(usertoken); 
			
			param.append("&");
			param.append("op");
			param.append("=");
			param.append(op);
			
			param.append("&");
			param.append("relationID");
			param.append("=");
			param.append(relationId);
		}else if (requestID == 180)
		{
			param.append("usertoken");
			param.append("=");
			param.append(usertoken);

			param.append("&");
			param.append("type");
			param.append("=");
			param.append(type);

			param.append("&");
			param.append("index");
			param.append("=");
			param.append(index);

			param.append("&");
			param.append("size");
			param.append("=");
			param.append(30);
		}else if (requestID == 68){
			param.append("usertoken");
			param.append("=");
			param.append(usertoken);

			param.append("&");
			param.append("relationID");
			param.append("=");
			param.append(relationId);
		} else
		{
			param.append("usertoken");
			param.append("=");
			param.append(usertoken);

			param.append("&");
			param.append("type");
			param.append("=");
			param.append(type);
			
			param.append("&");
			param.append("page");
			param.append("=");
			param.append(index); 
			
			param.append("&");
			param.append("pagesize");
			param.append("=");
			param.append(50); 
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
