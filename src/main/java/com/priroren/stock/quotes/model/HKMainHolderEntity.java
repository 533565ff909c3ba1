package com.priroren.stock.quotes.model;

import java.util.List;
/**
 * The Hong Kong main holders: tables by report date, the first row of each table is its header.
 */
public class HKMainHolderEntity {
    private MainholderBean mainholder;
    public static class MainholderBean {
        private List<MainHolderList> MainHolder;
        public List<MainHolderList> getMainHolder() {
            return MainHolder;
        }
    }
    public static class MainHolderList extends BaseStockSelectDateEntity {
        private String date;
        private List<List<String>> list;
        @Override
        public String getReportDate() {
            return date;
        }

        public String getDate() {
            return date;
        }

        public List<List<String>> getList() {
            return list;
        }
    }

    public MainholderBean getMainholder() {
        return mainholder;
    }
}
