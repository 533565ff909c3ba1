/*
 * Builds query strings for a family of request ids, choosing parameter names, and the fields that
 * fill them, by requestID inside getRequestData. Each constructor sets a different subset of
 * fields, and fields left unset go out as null or 0. Callers must therefore pair each id with a
 * constructor that sets what that id's branch reads. Most branches start with the user or device
 * token passed through getString, while ids 400 and 402 do not begin with it. Only id 60 uses
 * POST.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

public class RelationRequest extends BaseRequest2 {
    private String relationId;
    private String lastId;
    private int page;
    private int dir;
    private int pageSize;
	private String title;
	private String content;
	private int from;

    /**
     * Sets only page, which the id 271, 272 and 273 branches and the fallback branch read.
     */
    public RelationRequest(int requestID, int page) {
        this.requestID = requestID;
        this.page = page;
    }
    
    /**
     * Sets only relationId, which is enough for ids 163, 164 and 275.
     */
    public RelationRequest(int requestID, String relationId) {
        this.requestID = requestID;
        this.relationId = relationId;
    }
    
    /**
     * Sets dir, page and pageSize; id 400 is the only branch that sends a caller-chosen page size.
     */
    public RelationRequest(int requestID,int dir, int page,int pageSize) {
    	this.requestID = requestID;
    	this.dir = dir;
    	this.page = page;
    	this.pageSize = pageSize;
    }
    
    /**
     * Id 274 sends lastId as mt, and id 402 sends lastId as innercode and relationId as market.
     */
    public RelationRequest(int requestID, String lastId, String relationId) {
		this.requestID = requestID;
		this.lastId = lastId;
		this.relationId = relationId;
	}
    

    /**
     * Sets relationId and content, which id 60 sends.
     */
    public RelationRequest(int requestID, String relationId, String title, String content) {
		super();
		this.requestID = requestID;
		this.relationId = relationId;
		this.title = title;
		this.content = content;
	}

	/**
	 * Sets lastId, relationId and from, which is the set of fields id 59 reads.
	 */
	public RelationRequest(int requestID,String lastId,String relationId,int from) {
        this.requestID = requestID;
        this.lastId = lastId;
        this.relationId=relationId;
        this.from = from;
    }
	
	/**
	 * The int comes before the String here, which tells this overload apart from the (String,
	 * String, int) one; id 273 sends page as index and from as mt.
	 */
	public RelationRequest(int requestID,int from,String relationId,int page) {
        this.requestID = requestID;
        this.relationId = relationId;
        this.page=page;
        this.from = from;
    }

    @Override
    public Object getData() throws Exception {
    	return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        StringBuffer param = new StringBuffer();
		
		// Example: relationId "r1", lastId "55" and from 2 give
		// "usertoken=<token>&relationid=r1&lastID=55&pageSize=20&from=2".
		if(requestID==59){
			param.append("usertoken"); 
			param.append("=");
			param.append(getString(UserSession.getUserTokenOrDeviceToken())); 
			
			param.append("&");
			param.append("relationid");
			param.append("=");
			param.append(relationId);
			
			param.append("&");
			param.append("lastID");
			param.append("=");
			param.append(lastId);
			
			param.append("&");
			param.append("pageSize");
			param.append("=");
			param.append("20");
			
			param.append("&");
			param.append("from");
			param.append("=");
			param.append(from);
		}else if(requestID==60){
			param.append("usertoken"); 
			param.append("=");
			param.append(getString(UserSession.getUserTokenOrDeviceToken()));
			
			param.append("&");
			param.append("relationid");
			param.append("=");
			param.append(relationId);
			
			param.append("&");
			param.append("content");
			param.append("=");
			param.append(getString(content));
		}else if(requestID==163){
			param.append("usertoken"); 
			param.append("=");
			param.append(getString(UserSession.getUserTokenOrDeviceToken()));
			
			param.append("&");
			param.append("relationid");
			param.append("=");
			param.append(relationId);
			
		}else if(requestID==274){
			param.append("usertoken"); 
			param.append("=");
			param.append(getString(UserSession.getUserTokenOrDeviceToken()));
			
			param.append("&");
			param.append("relationid");
			param.append("=");
			param.append(relationId);
			
			param.append("&");
			param.append("mt");
			param.append("=");
			param.append(lastId);
			
		}else if(requestID==164 || requestID==275){
			param.append("usertoken"); 
			param.append("=");
			param.append(getString(UserSession.getUserTokenOrDeviceToken()));
			
			param.append("&");
			param.append("id");
			param.append("=");
			param.append(relationId);
			
		}else if(requestID==271 || requestID==272){
			param.append("usertoken"); 
			param.append("=");
			param.append(getString(UserSession.getUserTokenOrDeviceToken()));
			
			param.append("&");
			param.append("index");
			param.append("=");
			param.append(page);
			
			param.append("&");
			param.append("size");
			param.append("=");
			param.append("20");
			
			param.append("&");
			param.append("width");
			param.append("=");// screen width
			param.append(AppEnvironment.screenWidth);
			
			param.append("&");
			param.append("height");
			param.append("=");// screen height
			param.append(AppEnvironment.screenHeight);
		}else if(requestID==273){
			
			param.append("usertoken"); 
			param.append("=");
			param.append(getString(UserSession.getUserTokenOrDeviceToken()));
			
			param.append("&");
			param.append("index");
			param.append("=");
			param.append(page);
			
			param.append("&");
			param.append("size");
			param.append("=");
			param.append("20");
			
			param.append("&");
			param.append("relationID");
			param.append("=");
			param.append(relationId);
			
			param.append("&");
			param.append("mt");
			param.append("=");
			param.append(from);
		}else if(requestID == 400) {
			param.append("dir"); 
			param.append("=");
			param.append(dir); 
			
			param.append("&");
			param.append("page"); 
			param.append("=");
			param.append(page); 
			
			param.append("&");
			param.append("pagesize"); 
			param.append("=");
			param.append(pageSize);
		}else if(requestID == 402) {
			param.append("innercode"); 
			param.append("=");
			param.append(lastId); 
			
			param.append("&");
			param.append("market"); 
			param.append("=");
			param.append(relationId); 
			
			param.append("&");
            param.append("usertoken"); 
            param.append("=");
            param.append(getString(UserSession.getUserTokenOrDeviceToken())); 
		}else{
			param.append("usertoken"); 
			param.append("=");
			param.append(getString(UserSession.getUserTokenOrDeviceToken())); 
			
			param.append("&");
			param.append("page");
			param.append("=");
			param.append(page);
			
			param.append("&");
			param.append("pageSize");
			param.append("=");
			param.append("20");
		}
		 
		return param.toString();
    }

	@Override
	public String getRequestMethod() {
		// Only id 60 switches to POST; every other id, including ones in the fallback branch, uses
		// GET.
		if(requestID==60){
			 return "POST";
		}else{
			return "GET";
		}
		
	}

	@Override
	public int headerSize() {
		return 0;
	}
}
