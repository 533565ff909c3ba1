package com.priroren.stock.futures.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Entries of the futures account's "more" page: the trade, fund, fee and security entries, each
 * with a name and an icon; each kind takes its own view type in the list.
 */
public class AccountFuturesMoreData {

    public static class DataBean {

        public static class TradeListBean implements MultiItemEntity {
            private String name;
            private String iconUrl;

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
