/*
 * Encodes a list of key/value pairs either as a JSON object or as an ampersand-joined query
 * string. The json flag chooses the encoding in getRequestData, and the post flag chooses GET or
 * POST in getRequestMethod. Both flags are fixed at construction.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyValueRequest extends BaseRequest2 {
    private List<KeyValueData> items;
    private boolean post;
    private boolean json = false;

    
    /**
     * This form always uses a GET request and query-string encoding.
     */
    public KeyValueRequest(int requestID, List<KeyValueData> items) {
        this.requestID = requestID;
        this.items = items;
        this.post = false;
    }

    /**
     * Delegates to set items and post, then overrides json, which otherwise defaults to false.
     */
    public KeyValueRequest(int requestID, List<KeyValueData> items, boolean json, boolean post) {
        this(requestID, items, post);
        this.json = json;
    }

    public KeyValueRequest(int requestID, List<KeyValueData> items, boolean post) {
        this.requestID = requestID;
        this.items = items;
        this.post = post;
    }

    @Override
    public Object getData() throws Exception {
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        // A null or empty list yields null, not an empty string, in both encodings.
        if(items!=null&&!items.isEmpty()){
            if(json) {
                JSONObject jsonObject = new JSONObject();
                for(KeyValueData kv : items) {
                    try {
                        // A pair that put rejects is logged and skipped rather than failing the
                        // whole request; a later pair with the same key replaces the earlier
                        // value.
                        jsonObject.put(kv.getKey(), kv.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                return jsonObject.toString();
            }
            StringBuffer param = new StringBuffer();
            for(KeyValueData kv : items){
                // Every pair is prefixed with "&" and the first one is dropped by substring(1).
                // For example, [a=1, b=2] builds "&a=1&b=2", which becomes "a=1&b=2".
                param.append("&");
                param.append(kv.getKey());
                param.append("=");
                param.append(kv.getValue());
            }
            return param.toString().substring(1);
        }
        return null;
    }

	@Override
	public String getRequestMethod() {
        return post ? "POST" : "GET";
	}

	@Override
	public int headerSize() {
		return 0;
	}
}
