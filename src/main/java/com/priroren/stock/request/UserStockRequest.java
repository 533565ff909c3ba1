/*
 * Builds query strings for watchlist, holdings and quote endpoints by switching on requestID. ID
 * 47 goes by POST and every other ID by GET. Several branches read the session token from
 * UserSession when getRequestData runs, so the query reflects whoever is logged in at that moment,
 * not when the object was created. Fields are reused across IDs: auto also carries type for 153
 * and ishkreal for 276, and userId carries the market for 276. An ID with no branch gives an empty
 * query.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

/**
 * 用户持仓股数据(基础类)
 *
 */

public class UserStockRequest extends BaseRequest2 {
    private String userId;

    private String code;

    private String market;

    /**
     * Sent as ishkreal, only for ID 277.
     */
    private int hkReal;

    private int auto;//自动处理点差精度(置空为默认)

    private int filterFuture;//是否过滤特殊期货
    private int canTrade; // （0，1,2是否过滤掉不允许买入的品种）

    private String symbol;
    /**
     * derType, date, page, sort and riseFall are read only by the ID 153 branch.
     */
    private int derType;
    private int date;
    private int page;
    private int sort;
    private int riseFall;

    public UserStockRequest(int method, String userId, int auto) {
        super();
        this.requestID = method;
        this.userId = userId;
        this.auto = auto;
    }

    public UserStockRequest(int method, String userId, int auto, int filterFuture, int canTrade) {
        super();
        this.requestID = method;
        this.userId = userId;
        this.auto = auto;
        this.filterFuture = filterFuture;
        this.canTrade = canTrade;
    }


    public UserStockRequest(int method, String code) {
        super();
        this.requestID = method;
        this.code = code;
    }

    public UserStockRequest(int method, String code, String market, int ishkReal) {
        super();
        this.requestID = method;
        this.code = code;
        this.market = market;
        this.hkReal = ishkReal;
    }

    /**
     * The type argument is stored in auto and sent back out under the key type for ID 153.
     */
    public UserStockRequest(int method, String symbol, String code, int type, int dertype, int date, int page, int sort, int risefall) {
        super();
        this.requestID = method;
        this.symbol = symbol;
        this.code = code;
        this.auto = type;
        this.derType = dertype;
        this.date = date;
        this.page = page;
        this.sort = sort;
        this.riseFall = risefall;
    }

    public UserStockRequest(int method) {
        super();
        this.requestID = method;
    }



    @Override
    public String getRequestMethod() {
        // Only ID 47, the multi-code quote query, is sent as POST.
        if (requestID == 47) {
            return "POST";
        } else {
            return "GET";
        }
    }


    @Override
    public Object getData() throws Exception {
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        StringBuffer sb = new StringBuffer();
        // IDs 30, 31, 95 and 96 share one shape and differ only in op: 0 adds a watchlist stock, 1
        // removes it, 2 adds a money fund and 3 removes it.
        if (requestID == 30) {
            // 增加自选股
            sb.append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken()).append("&");
            sb.append("code").append("=").append(code).append("&");
            sb.append("op").append("=").append("0");
        } else if (requestID == 31) {
            //删除自选股
            sb.append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken()).append("&");
            sb.append("code").append("=").append(code).append("&");
            sb.append("op").append("=").append("1");
        } else if (requestID == 95) {
            // 加入货币基金
            sb.append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken()).append("&");
            sb.append("code").append("=").append(code).append("&");
            sb.append("op").append("=").append("2");
        } else if (requestID == 96) {
            //删除货币基金
            sb.append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken()).append("&");
            sb.append("code").append("=").append(code).append("&");
            sb.append("op").append("=").append("3");
        } else if (requestID == 32) {//查询自选股
            // The token is used when userId is the current user or auto is not 1. Only a different
            // user combined with auto 1 is looked up by userid, giving for example
            // userid=<id>&canTrade=0&auto=1.
            if (UserSession.isCurrentUser(userId) || auto != 1) {//非当前用户且自动处理时按userid查询
                sb.append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken());
            } else {
                sb.append("userid").append("=").append(userId);
            }

            // A filterFuture of 0 is left out. canTrade and auto are always sent for ID 32, and
            // both default to 0 with the three-argument constructor.
            if (filterFuture != 0) {
                sb.append("&").append("filterFuture").append("=").append(filterFuture);
            }

            sb.append("&").append("canTrade").append("=").append(canTrade);//0,1,2是否过滤掉不允许买入的品种
            sb.append("&").append("auto").append("=").append(auto);
        } else if (requestID == 47) {//查询请求(获取n个股票的各类行情数据)
            sb.append("codes").append("=").append(code);
        } else if (requestID == 70) {
            sb.append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken());
        } else if (requestID == 151) {//新股申购
            sb.append("purchasecode").append("=").append(code);
        } else if (requestID == 189 || requestID == 190) {
            sb.append("code").append("=").append(code);
        } else if (requestID == 153) {
            sb.append("code").append("=").append(code).append("&");
            sb.append("symbol").append("=").append(symbol).append("&");
            sb.append("type").append("=").append(auto).append("&");
            sb.append("dertype").append("=").append(derType).append("&");
            sb.append("date").append("=").append(date).append("&");
            sb.append("page").append("=").append(page).append("&");
            sb.append("sort").append("=").append(sort).append("&");
            sb.append("risefall").append("=").append(riseFall).append("&");
            sb.append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken()).append("&");
            sb.append("deviceid").append("=").append(AppEnvironment.imei);
        } else if (requestID == 276) {//本地自选股对应的港美股模拟自选股数据
            // For ID 276 the market value is carried in userId and the ishkreal value in auto, so
            // this request is built with the (method, userId, auto) constructor.
            sb.append("usertoken").append("=").append(getString(UserSession.getUserTokenOrDeviceToken())).append("&");
            sb.append("market").append("=").append(userId).append("&");
            sb.append("ishkreal").append("=").append(auto);
        } else if (requestID == 277) {//本地自选股对应的港美股模拟自选股数据
            // ID 277 uses the four-argument constructor, which fills code, market and hkReal.
            sb.append("codes").append("=").append(code).append("&");
            sb.append("market").append("=").append(market).append("&");
            sb.append("ishkreal").append("=").append(hkReal);
        } else if (requestID == 458) {
            sb.append("usertoken").append("=").append(UserSession.getUserTokenOrDeviceToken())
            ;
        }

        // Returns an empty string for an ID that matches no branch.
        return sb.toString();
    }

    @Override
    public int headerSize() {
        return 0;
    }
}
