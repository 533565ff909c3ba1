/*
 * Holds two lists, advertise and list, each returned as held; ListBean entries carry codes and int
 * flags read through getters, and innercode is the only field that can be replaced.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * GetUserStockSign as the server sends it; the fields are named as in its JSON.
 */
public class GetUserStockSign {
    private List<Advertise> advertise;
    private List<ListBean> list;

    public List<Advertise> getAdvertise() {
        return advertise;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class Advertise {
        private String title;

        public String getTitle() {
            return title;
        }
        private String linkname;

        public String getLinkname() {
            return linkname;
        }
    }

    public static class ListBean {
        private String innercode;

        public String getInnercode() {
            return innercode;
        }

        /**
         * This is the only setter in ListBean, so innercode can be overwritten after the object is
         * built while every other field stays as received.
         */
        public void setInnercode(String innercode) {
            this.innercode = innercode;
        }
        private String contractCode;

        public String getContractCode() {
            return contractCode;
        }
        /**
         * The int fields isshortsell, sign, stocktype, ismargin and haspricewarn read 0 when no
         * value was set, which cannot be told apart from a sent 0.
         */
        private int isshortsell;

        public int getIsshortsell() {
            return isshortsell;
        }
        private int sign;

        public int getSign() {
            return sign;
        }
        private String eventid;

        public String getEventid() {
            return eventid;
        }
        private int stocktype;

        public int getStocktype() {
            return stocktype;
        }
        private int ismargin;

        public int getIsmargin() {
            return ismargin;
        }
        private int haspricewarn;

        public int getHaspricewarn() {
            return haspricewarn;
        }
    }
}
