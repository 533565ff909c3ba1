package com.priroren.stock.data.entity;

import java.util.List;

/**
 * AccountFunctionMoreData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class AccountFunctionMoreData {
    private List<AccountFunctionMoreData.FeeListBean> feeList;
    private List<AccountFunctionMoreData.FundListBean> fundList;
    private List<AccountFunctionMoreData.SecurityListBean> securityList;
    private List<AccountFunctionMoreData.TradeListBean> tradeList;

    public List<AccountFunctionMoreData.FeeListBean> getFeeList() {
        return feeList;
    }

    public List<AccountFunctionMoreData.FundListBean> getFundList() {
        return fundList;
    }

    public List<AccountFunctionMoreData.SecurityListBean> getSecurityList() {
        return securityList;
    }

    public List<AccountFunctionMoreData.TradeListBean> getTradeList() {
        return tradeList;
    }

    public static class FeeListBean {
    }

    public static class FundListBean {
    }

    public static class SecurityListBean {
    }

    public static class TradeListBean {
    }
}
