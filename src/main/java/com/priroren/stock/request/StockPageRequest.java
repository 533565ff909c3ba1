/*
 * Builds a GET query for paged stock loading in one of two ways: from stockCode and a page number
 * with a fixed page size of 20, or from a caller-supplied key/value list that replaces those
 * fields. The response is returned as UTF-8 text.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

/**
 * 股票分页懒加载基类
 *
 */

public class StockPageRequest extends BaseRequest2 {
    private int page;
    private String stockCode;
    private List<KeyValueData> params;

    public StockPageRequest(int method, String stockCode, int page, List<KeyValueData> datas) {
        super();
        this.requestID = method;
        this.stockCode = stockCode;
        this.page = page;
        params = datas;
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }

    @Override
    public Object getData() throws Exception {
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        StringBuffer sb = new StringBuffer();
        // Without a list, page 3 gives stockCode=<code>&page=3&pagesize=20.
        if (params == null) {
            sb.append("stockCode").append("=").append(stockCode).append("&");
            sb.append("page").append("=").append(page).append("&");
            sb.append("pagesize").append("=").append(20);
        } else {
            for (KeyValueData data : params) {
                // Every pair gets a leading '&', and substring(1) removes the first one. An empty
                // list throws StringIndexOutOfBoundsException here.
                sb.append("&");
                sb.append(data.getKey());
                sb.append("=");
                sb.append(data.getValue());
            }
            return sb.toString().substring(1);
        }
        return sb.toString();
    }

    @Override
    public int headerSize() {
        return 0;
    }
}
