/*
 * Holds a paged market-list response as nested mutable beans. The top level carries status fields
 * plus a list of sections (ListsBeanX). Each section carries paging text and four child lists:
 * descriptions, flow entries, stock rows and jump entries. Getters hand back stored references
 * as-is and setters store what they are given without copying, so no validation, parsing or
 * defaulting happens beyond Java's 0 and null. Readers descend from getLists() to each section's
 * getLists() and must check for null at every step.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HSHKAHStockData {

    /**
     * The top level and each stock row both carry isDelay and openstatus. They are separate
     * fields, and nothing here keeps the two levels in step.
     */
    private int isDelay;
    /**
     * The outer level of two same-named lists. This one holds sections (ListsBeanX), while each
     * section's own lists holds stock rows (ListsBean).
     */
    private List<ListsBeanX> lists;
    private String openstatus;
    private int packType;
    private int version;

    public int getIsDelay() {
        return isDelay;
    }

    public List<ListsBeanX> getLists() {
        return lists;
    }

    public String getOpenstatus() {
        return openstatus;
    }

    public int getPackType() {
        return packType;
    }

    public int getVersion() {
        return version;
    }

    public void setIsDelay(int isDelay) {
        this.isDelay = isDelay;
    }

    public void setLists(List<ListsBeanX> lists) {
        this.lists = lists;
    }

    public void setOpenstatus(String openstatus) {
        this.openstatus = openstatus;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Models one section. page, pagesize and totalcount are strings, so any paging arithmetic must
     * parse them first and handle null or non-numeric text.
     */
    public static class ListsBeanX {

        private String dir;
        private String listname;
        private String page;
        private String pagesize;
        private String subtype;
        private String title;
        private String totalcount;
        private String type;
        /**
         * The four child lists are set independently. Any of them can be null while the others are
         * filled.
         */
        private List<DesclistBean> desclist;
        private List<FlowlistBean> flowlist;
        private List<ListsBean> lists;
        /**
         * Its element type, JumpBean, is nested in HSHKAHStockData rather than in ListsBeanX, so
         * outside code names it HSHKAHStockData.JumpBean.
         */
        private List<JumpBean> studylist;

        public String getDir() {
            return dir;
        }

        public String getListname() {
            return listname;
        }

        public String getPage() {
            return page;
        }

        public String getPagesize() {
            return pagesize;
        }

        public String getSubtype() {
            return subtype;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public String getType() {
            return type;
        }

        public List<DesclistBean> getDesclist() {
            return desclist;
        }

        public List<FlowlistBean> getFlowlist() {
            return flowlist;
        }

        /**
         * Returns stock rows (ListsBean), not sections, even though the outer class's getLists()
         * returns sections.
         */
        public List<ListsBean> getLists() {
            return lists;
        }

        public List<JumpBean> getStudylist() {
            return studylist;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public void setListname(String listname) {
            this.listname = listname;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDesclist(List<DesclistBean> desclist) {
            this.desclist = desclist;
        }

        public void setFlowlist(List<FlowlistBean> flowlist) {
            this.flowlist = flowlist;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public void setStudylist(List<JumpBean> studylist) {
            this.studylist = studylist;
        }

        /**
         * A key/value text pair with no uniqueness rule. A desclist may hold the same key more
         * than once, and nothing here picks which one wins.
         */
        public static class DesclistBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * One stock row. innercode and isDelay are ints that default to 0. market, prices, rates,
         * volumes and trade value are all strings, so sorting by any of them needs numeric parsing
         * to avoid text order, where "10" sorts before "9".
         */
        public static class ListsBean {

            private String amplitude;
            private int innercode;
            private int isDelay;
            private String litotalvaluetrade;
            private String litotalvolumetrade;
            /**
             * A String here, whereas the position beans in HKUSStrategyData hold market as an int.
             * Moving values between them needs a conversion.
             */
            private String market;
            private String nowv;
            private String openstatus;
            private String preclose;
            private String qratio;
            private String raiserate;
            private String selid;
            private String seltype;
            private String stockcode;
            private String stockname;
            private String turnoverrate;
            private String updown;
            private String updownrate;

            public String getAmplitude() {
                return amplitude;
            }

            public int getInnercode() {
                return innercode;
            }

            public int getIsDelay() {
                return isDelay;
            }

            public String getLitotalvaluetrade() {
                return litotalvaluetrade;
            }

            public String getLitotalvolumetrade() {
                return litotalvolumetrade;
            }

            public String getMarket() {
                return market;
            }

            public String getNowv() {
                return nowv;
            }

            public String getOpenstatus() {
                return openstatus;
            }

            public String getPreclose() {
                return preclose;
            }

            public String getQratio() {
                return qratio;
            }

            public String getRaiserate() {
                return raiserate;
            }

            public String getSelid() {
                return selid;
            }

            public String getSeltype() {
                return seltype;
            }

            public String getStockcode() {
                return stockcode;
            }

            public String getStockname() {
                return stockname;
            }

            public String getTurnoverrate() {
                return turnoverrate;
            }

            public String getUpdown() {
                return updown;
            }

            public String getUpdownrate() {
                return updownrate;
            }

            public void setAmplitude(String amplitude) {
                this.amplitude = amplitude;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }

            public void setIsDelay(int isDelay) {
                this.isDelay = isDelay;
            }

            public void setLitotalvaluetrade(String litotalvaluetrade) {
                this.litotalvaluetrade = litotalvaluetrade;
            }

            public void setLitotalvolumetrade(String litotalvolumetrade) {
                this.litotalvolumetrade = litotalvolumetrade;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setNowv(String nowv) {
                this.nowv = nowv;
            }

            public void setOpenstatus(String openstatus) {
                this.openstatus = openstatus;
            }

            public void setPreclose(String preclose) {
                this.preclose = preclose;
            }

            public void setQratio(String qratio) {
                this.qratio = qratio;
            }

            public void setRaiserate(String raiserate) {
                this.raiserate = raiserate;
            }

            public void setSelid(String selid) {
                this.selid = selid;
            }

            public void setSeltype(String seltype) {
                this.seltype = seltype;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public void setStockname(String stockname) {
                this.stockname = stockname;
            }

            public void setTurnoverrate(String turnoverrate) {
                this.turnoverrate = turnoverrate;
            }

            public void setUpdown(String updown) {
                this.updown = updown;
            }

            public void setUpdownrate(String updownrate) {
                this.updownrate = updownrate;
            }
        }

        /**
         * A title/value text pair, stored without parsing.
         */
        public static class FlowlistBean {

            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Holds an int id that defaults to 0 and a title text. It is nested in the outer class and
     * used by each section's studylist.
     */
    public static class JumpBean {

        private int id;
        private String title;
        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
