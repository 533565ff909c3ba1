/*
 * A getter-only response, filled only by parsing. Nothing here links a row to a tab, so the code
 * using it must already know which tab the rows belong to.
 */
package com.priroren.stock.quotes.model;

import java.util.List;
/**
 * The Hong Kong ETF page: tabs (titlelist), the rows of the chosen tab and the title of its last column.
 */
public class HKETFBean {
    private String reservedtitle;
    private List<ListsBean> lists;
    private List<TitlelistBean> titlelist;
    public static class ListsBean {
        private String stockname;
        private String stockcode;
        private String innercode;
        /**
         * detailmarket and isDelay are plain ints, not enums or booleans, and are passed through
         * uninterpreted.
         */
        private int detailmarket;
        /**
         * leverrate, reservedvalue and nowp are text, so no rounding or number formatting is
         * applied here.
         */
        private String leverrate;
        private String reservedvalue;
        private String nowp;
        private int isDelay;

        public String getStockname() {
            return stockname;
        }

        public String getStockcode() {
            return stockcode;
        }

        public String getInnercode() {
            return innercode;
        }

        public int getDetailmarket() {
            return detailmarket;
        }

        public String getLeverrate() {
            return leverrate;
        }

        public String getReservedvalue() {
            return reservedvalue;
        }

        public String getNowp() {
            return nowp;
        }

        public int getIsDelay() {
            return isDelay;
        }
    }
    public static class TitlelistBean {
        /**
         * listtype is an int kept as received; infotitle and infodetail are text that travels with
         * the tab, and none of them is checked.
         */
        private int listtype;
        private String listname;
        private String infotitle;
        private String infodetail;

        public int getListtype() {
            return listtype;
        }

        public String getListname() {
            return listname;
        }

        public String getInfotitle() {
            return infotitle;
        }

        public String getInfodetail() {
            return infodetail;
        }
    }

    public String getReservedtitle() {
        return reservedtitle;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public List<TitlelistBean> getTitlelist() {
        return titlelist;
    }
}
