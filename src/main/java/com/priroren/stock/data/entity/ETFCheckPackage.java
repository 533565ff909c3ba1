/*
 * Builds a POST request whose JSON body carries the user or device token, the trade token and a
 * flow number. The reply bytes are decoded as UTF-8 text and passed to ResponseDecoder.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.request.BaseRequest2;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.tool.StringUtil;

import org.json.JSONObject;

public class ETFCheckPackage extends BaseRequest2
{
    public ETFCheckPackage(int requestID)
    {
        super();
        this.requestID = requestID;
    }
    
    @Override
    public Object getData() throws Exception
    {
       String recevied = StringUtil.bytesToUtf8(tempData);
        
        return ResponseDecoder.decode(recevied);
    }
    
    @Override
    public String getRequestData()
    {
        // Only request ID 521 gets a body. Any other ID, or an exception while filling the JSON,
        // makes this return null.
        if (requestID == 521)
        {
            JSONObject object = new JSONObject();
            try
            {
                object.put("hyToken", UserSession.getUserTokenOrDeviceToken());
                object.put("tradeToken", ForeignTradeManager.tradeToken);
                // The post-increment sends the current value of the shared static
                // ForeignTradeManager.tradeMode and then raises it by one, so each call yields a
                // new flowno. For example, 5 is sent and 6 is left for the next request.
                object.put("flowno", ForeignTradeManager.tradeMode++);
                return object.toString();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            
        }
        return null;
    }
    
    @Override
    public String getRequestMethod()
    {
        return "POST";
    }
    
    @Override
    public int headerSize()
    {
        return 0;
    }
    
}
