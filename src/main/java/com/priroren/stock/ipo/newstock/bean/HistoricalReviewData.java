/*
 * Holds a response envelope with a status code, a message, an update int and a single DataBean.
 * The DataBean carries summary counts, a tips string, a total-profit string and a list of
 * RecordListBean rows, each reporting item type 1000 to a multi-item list adapter. The counts are
 * stored separately from the list. Nothing checks that totalCount equals successCount plus
 * failedCount, or that it matches recordList.size(), so a screen showing both must choose which to
 * trust.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HistoricalReviewData {


    private int code;
    /**
     * Null until setData runs, so chaining getData().getRecordList() needs a null check at each
     * step.
     */
    private DataBean data;
    private String message;
    /**
     * Plain int, 0 when unset; this class gives its values no meaning.
     */
    private int update;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getUpdate() {
        return update;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public static class DataBean {

        private int failedCount;
        /**
         * Null until set. The getter returns the stored reference, so changes a caller makes to it
         * change this object too.
         */
        private List<RecordListBean> recordList;
        private int successCount;
        private String tips;
        private int totalCount;
        /**
         * Text, not computed from the rows' profit fields, so the sum of the rows' profits may
         * differ from it.
         */
        private String totalProfit;

        public int getFailedCount() {
            return failedCount;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public String getTips() {
            return tips;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setFailedCount(int failedCount) {
            this.failedCount = failedCount;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public static class RecordListBean implements MultiItemEntity {

            /**
             * An int here, while AlreadyListedData keeps detailMarket as a String.
             */
            private int detailMarket;
            private int innerCode;
            private String ipoDate;
            private String market;
            /**
             * Per-record profit as text. Parse it before summing or comparing, and expect null
             * when it was never set.
             */
            private String profit;
            private String stockName;
            private String subMultiplier;
            private String symbol;

            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getIpoDate() {
                return ipoDate;
            }

            public String getMarket() {
                return market;
            }

            public String getProfit() {
                return profit;
            }

            public String getStockName() {
                return stockName;
            }

            public String getSubMultiplier() {
                return subMultiplier;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setIpoDate(String ipoDate) {
                this.ipoDate = ipoDate;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setSubMultiplier(String subMultiplier) {
                this.subMultiplier = subMultiplier;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            @Override
            public int getItemType() {
                // Returns 1000 for every record, so an adapter draws all records with whatever
                // layout is registered under 1000.
                return 1000;
            }
        }
    }
}
