package com.priroren.stock.futures.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Entries of the futures account's "more" page: the trade, fund, fee and security entries, each
 * with a name and an icon; each kind takes its own view type in the list.
 */
public class AccountFuturesMoreData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TradeListBean> tradeList;
        private List<FundListBean> fundList;
        private List<FeeListBean> feeList;
        private List<SecurityListBean> securityList;

        public List<TradeListBean> getTradeList() {
            return tradeList;
        }

        public List<FundListBean> getFundList() {
            return fundList;
        }

        public List<FeeListBean> getFeeList() {
            return feeList;
        }

        public List<SecurityListBean> getSecurityList() {
            return securityList;
        }

        public static class TradeListBean implements MultiItemEntity {
            private String name;
            private String iconUrl;
            private int type;
            private String url;

            /** What a tap opens (the jump types of the account's tool bar); 0 opens url. */
            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        
            /** Entries of this list always take view type 1 in the account-more list. */
            @Override
            public int getItemType() {
                return 1;
            }
        }

        public static class FundListBean implements MultiItemEntity {
            private String name;
            private String iconUrl;
            private int type;
            private String url;

            /** What a tap opens (the jump types of the account's tool bar); 0 opens url. */
            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        
            /** Entries of this list always take view type 3 in the account-more list. */
            @Override
            public int getItemType() {
                return 3;
            }
        }

        public static class FeeListBean implements MultiItemEntity {
            private String name;
            private String iconUrl;
            private int type;
            private String url;

            /** What a tap opens (the jump types of the account's tool bar); 0 opens url. */
            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        
            /** Entries of this list always take view type 5 in the account-more list. */
            @Override
            public int getItemType() {
                return 5;
            }
        }

        public static class SecurityListBean implements MultiItemEntity {
            private String name;
            private String iconUrl;
            private int type;
            private String url;

            /** What a tap opens (the jump types of the account's tool bar); 0 opens url. */
            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        
            /** Entries of this list always take view type 7 in the account-more list. */
            @Override
            public int getItemType() {
                return 7;
            }
        }
    }
}
