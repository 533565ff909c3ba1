package com.priroren.stock.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * StockGuideData as the server sends it; the fields are named as in its JSON. The guide pages pass
 * it, and each page's list, on in Intent extras and arguments, hence Serializable.
 */
public class StockGuideData implements Serializable {
    public int hasUserStock;
    public List<StockListBean> reslist;

    public static class StockListBean implements Serializable {

        public static class StockBean implements Serializable {
            public int ischecked;
            public String innercode;
            public String stockname;
            public String stockcode;
}
        public List<StockBean> list;
        public String title;
}
}
