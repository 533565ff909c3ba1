package com.priroren.stock.data.entity;

/**
 * AskStockGeniusListResp as the server sends it; the fields are named as in its JSON.
 */
public class AskStockGeniusListResp {
    public static class QuickGuideData {
        private String quickSearchText;

        public String getQuickSearchText() {
            return quickSearchText;
        }
        private String quickSearch;

        public String getQuickSearch() {
            return quickSearch;
        }
    }
}
