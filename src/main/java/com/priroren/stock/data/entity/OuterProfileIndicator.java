/*
 * Holds paged key financial indicators for one stock in public fields with no accessors. A
 * KeyIndicatorBean carries six KeyIndicatorListBean series, each with a title, a currency and two
 * lists of date/value/tb strings.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class OuterProfileIndicator {

    public int innercode;
    public KeyIndicatorBean keyindicator;
    public int more;
    public int page;
    public int pagesize;

    public static class KeyIndicatorBean {

        public String stockname;
        public String tradingcode;
        public KeyIndicatorListBean businessValue;
        public KeyIndicatorListBean sales;
        public KeyIndicatorListBean netMargin;
        public KeyIndicatorListBean netincaftxord;
        public KeyIndicatorListBean epsbasic;
        public KeyIndicatorListBean perShareDiviend;

        public static class KeyIndicatorListBean {

            public String title;
            public String currency;
            /**
             * listAsc and list share one element type. Nothing here fills one from the other or
             * keeps them in step.
             */
            public List<ListBean> listAsc;
            public List<ListBean> list;

            public static class ListBean {

                public String date;
                public String value;
                public String tb;
            }
        }
    }
}
