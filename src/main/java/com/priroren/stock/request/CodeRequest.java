/*
 * Builds a GET request whose query is at most a single code parameter, and decodes the response
 * bytes as UTF-8.
 */
package com.priroren.stock.request;

import com.priroren.stock.tool.StringUtil;

public class CodeRequest extends BaseRequest2 {
    private String code;

    /**
     * With this form code stays null, so getRequestData returns an empty string.
     */
    public CodeRequest(int requestID) {
        this.requestID = requestID;
    }

    public CodeRequest(int requestID, String code) {
        this.requestID = requestID; 
        this.code = code;
    }

    @Override
    public Object getData() throws Exception {
    	// Decodes the inherited tempData buffer as UTF-8 text.
    	return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        StringBuffer param = new StringBuffer();
        // Example: code "600000" gives "code=600000"; a null or empty code gives "".
        if (code != null && !"".equals(code)) {
        	param.append("code"); 
			param.append("=");
			param.append(code);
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
