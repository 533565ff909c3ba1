/*
 * Holds a trade-detail response and converts it into the rows of its DetailFiveData parent.
 * generateFiveList copies each bid/ask level into a TradePositionData added to getFiveList().
 * generateList copies each trade into detailsList and sets the parent's time from the last trade's
 * timestamp. The buy and sell ratios come straight from data through the overridden getters. Both
 * generate methods append without clearing, so each should run once per response after data is
 * set.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.TradePositionData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 交易
 */
public class TransactionBean extends DetailFiveData {

    private int code;
    private String message;
    /**
     * Null until setData is called. generateFiveList returns early on null, while generateList
     * depends on its outer catch.
     */
    private DataBean data;



    /**
     * 买盘比
     */
    @Override
    public String getBuyratio() {
        // Yields an empty ratio when data is null, as generateFiveList also guards against that.
        return data == null ? "" : data.getBuyRatio();
    }

    @Override
    public String getSellratio() {
        return data == null ? "" : data.getSellRatio();
    }

    /**
     * Per-instance formatter. Format.format(Object) reads the long timestamp as milliseconds since
     * the epoch and renders it in the JVM's default time zone as year through second with no
     * separators.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);

    /**
     * 生成买五卖五的价格数量数据
     */
    public void generateFiveList() {
        if (data == null) {
            return;
        }
        List<DataBean.BidAskListBean> bidAskList = data.getBidAskList();
        if (bidAskList == null) {
            return;
        }
        int size = bidAskList.size();
        for (int i = 0; i < size; ++i) {
            TradePositionData tpd = new TradePositionData();

            if (bidAskList.get(i) != null) {
                tpd.setAskp(bidAskList.get(i).getAskPrice());
                tpd.setAskv(bidAskList.get(i).getAskSize());
                tpd.setBidp(bidAskList.get(i).getBidPrice());
                tpd.setBidv(bidAskList.get(i).getBidSize());
                getFiveList().add(tpd);
            }
        }
    }

    /**
     * 生成成交明细的数据
     */
    public void generateList() {
        // With data null, data.getTransactionList() throws and the outer catch prints it, so no
        // rows are added. Rows added before any later failure stay in detailsList.
        try {
            List<DataBean.TransactionListBean> transactionList = data.getTransactionList();
            if (transactionList == null) {
                return;
            }
            int size = transactionList.size();
            for (int i = 0; i < size; ++i) {
                DataBean.TransactionListBean transactionListBean = transactionList.get(i);
                if (transactionListBean != null) {
                    TradePositionData tpd = new TradePositionData();

                    tpd.setPrice(transactionListBean.getPrice());
                    // timeX, the JSON "time" string, is copied as received; the numeric timestamp
                    // is used only for the overall time below.
                    tpd.setTime(transactionListBean.getTimeX());
                    tpd.setVol(transactionListBean.getVol());

                    tpd.setDayvolume(transactionListBean.getDayVol());
                    tpd.setBs(transactionListBean.getBs());

                    detailsList.add(tpd);

                    // Time comes only from the entry at the last index, so if that entry is null
                    // the time is left unchanged. The inner catch keeps a formatting failure from
                    // reaching the outer one.
                    if (i == size - 1) {
                        try {
                            setTime(format.format(transactionListBean.getTimestamp()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload: the two ratio strings returned by getBuyratio and getSellratio, plus the trade and
     * bid/ask lists the generate methods convert.
     */
    public static class DataBean {

        private String buyRatio;
        private String sellRatio;
        private List<TransactionListBean> transactionList;
        private List<BidAskListBean> bidAskList;

        public String getBuyRatio() {
            return buyRatio;
        }

        public String getSellRatio() {
            return sellRatio;
        }

        public List<TransactionListBean> getTransactionList() {
            return transactionList;
        }

        public List<BidAskListBean> getBidAskList() {
            return bidAskList;
        }

        public void setBuyRatio(String buyRatio) {
            this.buyRatio = buyRatio;
        }

        public void setSellRatio(String sellRatio) {
            this.sellRatio = sellRatio;
        }

        public void setTransactionList(List<TransactionListBean> transactionList) {
            this.transactionList = transactionList;
        }

        public void setBidAskList(List<BidAskListBean> bidAskList) {
            this.bidAskList = bidAskList;
        }

        public static class TransactionListBean {

            private String price;
            /**
             * Gson reads the JSON key "time" into this field rather than a key named timeX.
             */
            @SerializedName("time")
            private String timeX;
            /**
             * Epoch value handed to the formatter in generateList; only the last entry's value is
             * used.
             */
            private long timestamp;
            private String vol;
            private String dayVol;
            private String bs;

            public String getPrice() {
                return price;
            }

            public String getTimeX() {
                return timeX;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getVol() {
                return vol;
            }

            public String getDayVol() {
                return dayVol;
            }

            public String getBs() {
                return bs;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTimeX(String timeX) {
                this.timeX = timeX;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public void setVol(String vol) {
                this.vol = vol;
            }

            public void setDayVol(String dayVol) {
                this.dayVol = dayVol;
            }

            public void setBs(String bs) {
                this.bs = bs;
            }
        }

        public static class BidAskListBean {

            /**
             * Not read by generateFiveList, which keeps list order instead.
             */
            private int index;
            private String bidPrice;
            private String bidSize;
            private String askPrice;
            private String askSize;

            public int getIndex() {
                return index;
            }

            public String getBidPrice() {
                return bidPrice;
            }

            public String getBidSize() {
                return bidSize;
            }

            public String getAskPrice() {
                return askPrice;
            }

            public String getAskSize() {
                return askSize;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setBidPrice(String bidPrice) {
                this.bidPrice = bidPrice;
            }

            public void setBidSize(String bidSize) {
                this.bidSize = bidSize;
            }

            public void setAskPrice(String askPrice) {
                this.askPrice = askPrice;
            }

            public void setAskSize(String askSize) {
                this.askSize = askSize;
            }
        }
    }
}
