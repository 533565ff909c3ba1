package com.priroren.stock.discovery.bean;

import java.util.List;

/**
 * 智能盯盘: the alerts of the user's stocks in one market (hasstock 0 when the user holds no
 * stock to watch).
 */
public class StareBean {
    private int hasstock;
    private List<DataBean> data;

    public int getHasstock() {
        return hasstock;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One alert: pushtype 11 a price move (异动), 13 an event (大事); pushtime as yyyyMMddHHmm;
     * timestatus 0 another day, 1 today, 2 as the adapter words it.
     */
    public static class DataBean {
        private String stockname;
        private String stockcode;
        private String innercode;
        private String detailedMarket;
        private int pushtype;
        private long pushtime;
        private String pushcontent;
        private int timestatus;
        private boolean showDayTime = true;

        public String getStockname() {
            return stockname;
        }

        public String getStockcode() {
            return stockcode;
        }

        public String getInnercode() {
            return innercode;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public int getPushtype() {
            return pushtype;
        }

        public long getPushtime() {
            return pushtime;
        }

        public String getPushcontent() {
            return pushcontent;
        }

        public int getTimestatus() {
            return timestatus;
        }

        public boolean isShowDayTime() {
            return showDayTime;
        }

        public void setShowDayTime(boolean showDayTime) {
            this.showDayTime = showDayTime;
        }
    }
}
