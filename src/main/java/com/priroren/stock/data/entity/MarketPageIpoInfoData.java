package com.priroren.stock.data.entity;

import java.util.List;

/**
 * The new-stock block of the Hong Kong market page: the scrolling IPO notices and the four
 * new-stock counts.
 */
public class MarketPageIpoInfoData {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<IpoMessagesBean> ipoMessages;
        private List<IpoCountBean> ipoCount;

        public List<IpoMessagesBean> getIpoMessages() {
            return ipoMessages;
        }

        public List<IpoCountBean> getIpoCount() {
            return ipoCount;
        }

        /** A notice line, linked to the stock it is about. */
        public static class IpoMessagesBean {
            private String content;
            private String innerCode;
            private String stockCode;
            private String stockName;
            private int detailMarket;
            private String beforeTradingStatus;

            public String getContent() {
                return content;
            }

            public String getInnerCode() {
                return innerCode;
            }

            public String getStockCode() {
                return stockCode;
            }

            public String getStockName() {
                return stockName;
            }

            public int getDetailMarket() {
                return detailMarket;
            }

            public String getBeforeTradingStatus() {
                return beforeTradingStatus;
            }
        }

        /** A count, such as the stocks on subscription now, with its label. */
        public static class IpoCountBean {
            private String title;
            private int value;

            public String getTitle() {
                return title;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
