/*
 * Builds GET query strings for stock quote, chart and detail endpoints, choosing parameters by
 * requestID and, for some IDs, by the market type in stockMarket. The constructors set different
 * subsets of code, stockMarket, count, type, start, ex, switchType and autoFlag. Each ID's branch
 * reads only its own subset, so any field that was not set keeps its default: null, 0, false, or 1
 * for ex. Token and device values are read from UserSession and AppEnvironment at the moment the
 * query is built. IDs 105 and 420 take their main parameters from a key/value list instead of the
 * fields.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

/**
 * 股票基础数据(基础类)
 *
 */

public class StockDetailRequest extends BaseRequest2 {
    private String code;

    /**
     * Stays null unless a constructor that takes start is used. In that case the default branch
     * sends start=null.
     */
    private String start;

    private int count = 0;

    private int type = 0;

    private String stockMarket;//股票市场类型

    private String switchType;//*查询的交易市场（期货使用）

    private String defaultStr = "";

    /**
     * Defaults to 1, so constructors without an ex argument still send ex=1 in the default branch.
     */
    private int ex = 1;//复权参数1:正常，2：前复权，3： 后复权

    /**
     * 是否自动处理
     */
    private boolean autoFlag;

    private List<KeyValueData> params;

    /**
     * For method 105 the list is scanned here, so getStockMarket reports the market before the
     * query is built. A null list throws NullPointerException at this point.
     */
    public StockDetailRequest(int method, List<KeyValueData> params, int type) {
        super();
        this.requestID = method;
        this.params = params;
        this.type = type;
        if (method == 105) {
            for (KeyValueData data : params) {
                if ("stockMarket".equals(data.getKey())) {
                    setStockMarket(data.getValue());
                    this.stockMarket = data.getValue();
                }
            }
        }
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public StockDetailRequest(int method, String code) {
        super();
        this.requestID = method;
        this.code = code;
    }

    public StockDetailRequest(int method, String code, String stockMarket) {
        super();
        this.requestID = method;
        this.code = code;
        this.stockMarket = stockMarket;
    }

    public StockDetailRequest(int method, String code, String stockMarket, int type) {
        super();
        this.requestID = method;
        this.code = code;
        this.stockMarket = stockMarket;
        this.type = type;
    }

    public StockDetailRequest(int method, String code, String stockMarket, int count, int type, String start, int ex) {
        super();
        this.requestID = method;
        this.code = code;
        this.stockMarket = stockMarket;
        this.count = count;
        this.type = type;
        this.start = start;
        this.ex = ex;
    }

    public StockDetailRequest(int method, String code, String stockMarket, int count, int type, String start) {
        super();
        this.requestID = method;
        this.code = code;
        this.stockMarket = stockMarket;
        this.count = count;
        this.type = type;
        this.start = start;
    }

    public StockDetailRequest(int method, String code, String stockMarket, int type, String switchType, String defaultStr, boolean autoFlag) {
        super();
        this.requestID = method;
        this.code = code;
        this.stockMarket = stockMarket;
        this.type = type;
        this.switchType = switchType;
        this.defaultStr = defaultStr;
        this.autoFlag = autoFlag;
    }
    public StockDetailRequest(int method, String code, String stockMarket, int type, boolean autoFlag) {
        super();
        this.requestID = method;
        this.code = code;
        this.stockMarket = stockMarket;
        this.type = type;
        this.autoFlag = autoFlag;
    }

    public StockDetailRequest(int method, String code, int type) {
        super();
        this.requestID = method;
        this.code = code;
        this.type = type;
    }

    public StockDetailRequest(int method, String code, String stockMarket, int count, int type) {
        super();
        this.requestID = method;
        this.code = code;
        this.stockMarket = stockMarket;
        this.count = count;
        this.type = type;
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
        // IDs 146, 102 and 7 send code and type. When StockMarketUtil reports an HK index or
        // warrant market, they also add the token, the URL-encoded device ID, the login type and
        // auto. switchtype is added only when it is non-empty.
        if (requestID == 146 || requestID == 102 || requestID == 7) {
            sb.append("code").append("=").append(code).append("&");
            sb.append("type").append("=").append(type);
            if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket)) {
                //港股指数或权证使用新接口获取（Usertoken类型获取实时数据）
                sb.append("&").append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken());
                sb.append("&").append("deviceid").append("=").append(StringUtil.urlEncode(AppEnvironment.imei));
                sb.append("&").append("strictDevice").append("=").append(UserSession.getLoginType());

                String auto = !autoFlag ? "0" : "1";
                sb.append("&").append("auto").append("=").append(auto);
            }

            if (!StringUtil.isEmpty(switchType)) {
                sb.append("&").append("switchtype").append("=").append(switchType);
            }
        } else if (requestID == 5 || requestID == 6 || requestID == 576 || requestID == 577) {
            // The flag is true for market "6" and for US or HK index/warrant markets. The token is
            // filled in when the flag is true or autoFlag is false. For any other market with
            // autoFlag true, the query still carries the usertoken key, but its value is empty.
            boolean flag = "6".equals(stockMarket) || StockMarketUtil.isUsStockType(stockMarket) || StockMarketUtil.isHkIndexOrWarrantType(stockMarket);
            //其他市场且自动处理时不带usertoken
            String token = "";
            if (flag || !autoFlag) {
                token = UserSession.getUserTokenOrDeviceToken();
            }
            sb.append("code").append("=").append(code).append("&");
            sb.append("type").append("=").append(type).append("&");
            sb.append("usertoken").append("=").append(token).append("&");
            sb.append("deviceid").append("=").append(StringUtil.urlEncode(AppEnvironment.imei));

            // auto is sent only for the same three market kinds: 0 when autoFlag is false, 1 when
            // it is true.
            if (StockMarketUtil.isUsStockType(stockMarket) || StockMarketUtil.isHkIndexOrWarrantType(stockMarket) || "6".equals(stockMarket)) {
                String auto = !autoFlag ? "0" : "1";
                sb.append("&").append("auto").append("=").append(auto);
            }
        } else if (requestID == 150 || requestID == 216) {
            // Only ID 150 with a US market puts the token first. ID 216 always sends just the
            // code.
            if (StockMarketUtil.isUsStockType(stockMarket) && requestID == 150) {
                sb.append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken()).append("&");
            }
            sb.append("code").append("=").append(code);
        } else if (requestID == 185) {
            sb.append("code").append("=").append(code).append("&");
            sb.append("ntype").append("=").append(type);
        } else if (requestID == 170) {
            sb.append("code").append("=").append(code).append("&");
            sb.append("ntype").append("=").append(type);
        } else if (requestID == 225) {//机构观点
            // ID 225 sends the code value under the key aid.
            sb.append("aid").append("=").append(code).append("&");
            sb.append("type").append("=").append(type);
        } else if (requestID == 105) {
            // Pairs are appended in list order, each led by '&'. If several pairs have the key
            // stockMarket, the last one decides the market. Because auto is always appended
            // afterwards, the buffer is never empty when substring(1) removes the leading '&'.
            StringBuffer stringBuffer = new StringBuffer();
            for (KeyValueData data : params) {
                stringBuffer.append("&");
                stringBuffer.append(data.getKey());
                stringBuffer.append("=");
                stringBuffer.append(data.getValue());
                if ("stockMarket".equals(data.getKey())) {
                    setStockMarket(data.getKey());
                    this.stockMarket = data.getValue();
                }
            }
            // HK index or warrant markets also send the login type and the URL-encoded device ID.
            if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket)) {
                //港股指数或权证使用新接口获取（Usertoken类型获取实时数据）
                stringBuffer.append("&").append("strictDevice").append("=").append(UserSession.getLoginType())
                        .append("&").append("deviceid").append("=").append(StringUtil.urlEncode(AppEnvironment.imei));
            }
            stringBuffer.append("&").append("auto").append("=").append(type);

            return stringBuffer.toString().substring(1);
        } else if (requestID == 420) {
            // Pairs are appended in list order, each led by '&', and then auto is added carrying
            // the type value.
            for (KeyValueData data : params) {
                sb.append("&");
                sb.append(data.getKey());
                sb.append("=");
                sb.append(data.getValue());
            }
            sb.append("&").append("auto").append("=").append(type);
        } else {
            // Chart-style query for any other ID, for example
            // code=<code>&count=100&type=1&ex=1&start=<start>.
            sb.append("code").append("=").append(code).append("&");
            sb.append("count").append("=").append(count).append("&");
            sb.append("type").append("=").append(type).append("&");
            sb.append("ex").append("=").append(ex).append("&");//复权参数1:正常，2：前复权，3： 后复权
            sb.append("start").append("=").append(start);

            // Only the listed IDs add the session token after start. Every other ID that reaches
            // the default branch does not send it.
            if (requestID == 9 || requestID == 11 || requestID == 10 || requestID == 453
                    || requestID == 454 || requestID == 455 || requestID == 456 || requestID == 457
                    || requestID == 12 || requestID == 14 || requestID == 13) {
                sb.append("&").append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken());
            }
        }
        return sb.toString();
    }

    @Override
    public int headerSize() {
        return 0;
    }
}
