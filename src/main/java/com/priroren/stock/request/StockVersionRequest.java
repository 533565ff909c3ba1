/*
 * Sends the stock version string as the single stockversion GET parameter and returns the reply
 * decoded as UTF-8.
 */
package com.priroren.stock.request;

import com.priroren.stock.tool.StringUtil;

/**
 * 获取系统UPdate信息 不带包名 (请求)
 *
 */

public class StockVersionRequest extends BaseRequest2{
    private String stockVersion ;
    public StockVersionRequest(int method,String stockversion) {
        super();
        this.requestID = method ;
        this.stockVersion = stockversion ;
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }

    /**
     * 接受返回值
     */
    @Override
    public Object getData() throws Exception {
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        StringBuffer sb = new StringBuffer();
        // A null stockVersion is appended by StringBuffer as the text "null".
        sb.append("stockversion").append("=").append(stockVersion);
        return sb.toString();
    }

    @Override
    public int headerSize() {
        return 0;
    }
}
