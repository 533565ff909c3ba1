/*
 * Builds a GET query carrying the session token and an integer wType, and only for request 82.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

public class WTypeRequest extends BaseRequest2
{
    private int wType = 0;

    public WTypeRequest(int requestID, int wType)
    {
        this.requestID = requestID;
        this.wType = wType;
    }

    @Override
    public String getRequestMethod()
    {
        return "GET";
    }

    @Override
    public int headerSize()
    {
        return 0;
    }

    @Override
    public Object getData() throws Exception
    {
        // Returns the inherited response bytes decoded as UTF-8.
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData()
    {
        // Any ID other than 82 yields an empty query. For 82 with wType 3, the result is
        // usertoken=<token>&wtype=3.
        StringBuffer sb = new StringBuffer();

        if (requestID == 82)
        {
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(UserSession.getUserTokenOrDeviceToken()));
            sb.append("&");

            sb.append("wtype");
            sb.append("=");
            sb.append(wType);
        }
        return sb.toString();
    }

}
