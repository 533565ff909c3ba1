package com.priroren.stock.data.entity;

import java.util.List;

/**
 * AccountFunctionMoreData as the server sends it; the fields are named as in its JSON.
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
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
        private String name;

        public String getName() {
            return name;
        }
        private int type;

        public int getType() {
            return type;
        }
        private String url;

        public String getUrl() {
            return url;
        }
        private String md;

        public String getMd() {
            return md;
        }
    }

    public static class FundListBean {
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
        private String name;

        public String getName() {
            return name;
        }
        private int type;

        public int getType() {
            return type;
        }
        private String url;

        public String getUrl() {
            return url;
        }
        private String md;

        public String getMd() {
            return md;
        }
    }

    public static class SecurityListBean {
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
        private String name;

        public String getName() {
            return name;
        }
        private int type;

        public int getType() {
            return type;
        }
        private String url;

        public String getUrl() {
            return url;
        }
        private String md;

        public String getMd() {
            return md;
        }
    }

    public static class TradeListBean {
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
        private String name;

        public String getName() {
            return name;
        }
        private int type;

        public int getType() {
            return type;
        }
        private String url;

        public String getUrl() {
            return url;
        }
        private String md;

        public String getMd() {
            return md;
        }
    }
}
