/*
 * Builds a GET query for paged loading in one of two ways: from a code and page number with a
 * fixed page size of 20, or from a caller-supplied list of key/value pairs that replaces those
 * fields entirely. The response is returned as UTF-8 text.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

/**
 * - 期货分页懒加载基类
 *
 */

public class CodePageRequest extends BaseRequest2 {
    private int page;
    private String code;
    private List<KeyValueData> params;

    public CodePageRequest(int method, String code, int page, List<KeyValueData> datas) {
        super();
        this.requestID = method;
        this.code = code;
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
        // Without a list, page 2 gives code=<code>&page=2&pagesize=20.
        if (params == null) {
            sb.append("code").append("=").append(code).append("&");
            sb.append("page").append("=").append(page).append("&");
            sb.append("pagesize").append("=").append(20);
        } else {
            for (KeyValueData data : params) {
                // Each pair is prefixed with '&', and substring(1) removes the first one. An empty
                // list makes substring(1) run on an empty string, which throws
                // StringIndexOutOfBoundsException.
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
