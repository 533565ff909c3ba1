/*
 * Carries the four groups of account function rows (trade, fund, fee, security), each a list of
 * its own bean type. Every bean has the same five fields (icon, name, type, url, md) and only
 * getters, and each bean type implements MultiItemEntity with a fixed item type. That fixed type,
 * not the type field, decides which row kind a multi-item adapter gives the bean. The four fixed
 * values (1, 3, 5, 7) differ from one another, so beans from different groups can share one list
 * and still be told apart.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * AccountFunctionMoreData as the server sends it; the fields are named as in its JSON.
 */
public class AccountFunctionMoreData {
    /**
     * Any of the four lists is null when not set; callers have to check before iterating.
     */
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

    /**
     * Fee rows: item type 5.
     */
    public static class FeeListBean implements MultiItemEntity {
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
        private String name;

        public String getName() {
            return name;
        }
        /**
         * The server's own type value, kept apart from getItemType.
         */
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

        /** Rows of the "fee" group (header type 4). */
        @Override
        public int getItemType() {
            // Constant; it ignores the type field, so a FeeListBean whose type is 9 still reports
            // 5.
            return 5;
        }
    }

    /**
     * Fund rows: item type 3.
     */
    public static class FundListBean implements MultiItemEntity {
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

        /** Rows of the "fund" group (header type 2). */
        @Override
        public int getItemType() {
            // Constant and independent of getType, so every FundListBean lands in the same row
            // kind.
            return 3;
        }
    }

    /**
     * Security rows: item type 7.
     */
    public static class SecurityListBean implements MultiItemEntity {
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

        /** Rows of the "security" group (header type 6). */
        @Override
        public int getItemType() {
            // Constant; if it were changed to 1, 3 or 5, security rows would become
            // indistinguishable from another group in a mixed list.
            return 7;
        }
    }

    /**
     * Trade rows: item type 1.
     */
    public static class TradeListBean implements MultiItemEntity {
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

        /** Rows of the "trade" group (header type 0). */
        @Override
        public int getItemType() {
            // Constant and independent of getType.
            return 1;
        }
    }
}
