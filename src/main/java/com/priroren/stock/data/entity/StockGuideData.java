package com.priroren.stock.data.entity;

/**
 * StockGuideData as the server sends it; the fields are named as in its JSON.
 */
public class StockGuideData {
    public int hasUserStock;
    public String reslist;

    public static class StockListBean {

        public static class StockBean {
            public int ischecked;
            public String innercode;
            public String stockname;
            public String stockcode;
}
        public String list;
        public String title;
}
}
