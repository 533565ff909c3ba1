/*
 * Models a nested JSON reply of hot industry sectors for Gson. The top object carries a status, a
 * pack type, a version and a list of sector entries. Each sector carries its own counters, paging
 * values and a list of individual stock entries. No field is tagged, so each JSON key must match a
 * Java field name exactly under Gson's default naming. Callers read getHotlists, then each entry's
 * getLists, and any level may be null when its key was absent. Getters hand back the stored list
 * objects themselves, so a caller that edits a returned list changes this object too.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HotIndustrySpecificData {

    /**
     * openstatus is a String while packType and version are int. An absent int key leaves 0, which
     * callers cannot tell apart from a real 0.
     */
    private String openstatus;
    private int packType;
    private int version;
    /**
     * This is null when the reply has no hotlists key, while an empty JSON array gives an empty
     * list, so callers should check for both.
     */
    private List<HotlistsBean> hotlists;

    public String getOpenstatus() {
        return openstatus;
    }

    public int getPackType() {
        return packType;
    }

    public int getVersion() {
        return version;
    }

    public List<HotlistsBean> getHotlists() {
        return hotlists;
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

    public void setHotlists(List<HotlistsBean> hotlists) {
        this.hotlists = hotlists;
    }

    /**
     * One instance is built per element of the hotlists array.
     */
    public static class HotlistsBean {

        private String bgurl;
        private String describe;
        /**
         * The up, down and equal counts, page, pagesize and updatedownrate are all Strings, so
         * totals or rates must be parsed before use.
         */
        private String downnum;
        private String equalnum;
        private String page;
        private String pagesize;
        /**
         * plateid is the only int in this class. A non-numeric value for it makes Gson fail the
         * whole parse rather than keep it as text.
         */
        private int plateid;
        private String platename;
        private String title;
        private String updatedownrate;
        private String upnum;
        /**
         * Holds the stocks belonging to this sector, and is null if the key is absent.
         */
        private List<ListsBean> lists;

        public String getBgurl() {
            return bgurl;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDownnum() {
            return downnum;
        }

        public String getEqualnum() {
            return equalnum;
        }

        public String getPage() {
            return page;
        }

        public String getPagesize() {
            return pagesize;
        }

        public int getPlateid() {
            return plateid;
        }

        public String getPlatename() {
            return platename;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdatedownrate() {
            return updatedownrate;
        }

        public String getUpnum() {
            return upnum;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setBgurl(String bgurl) {
            this.bgurl = bgurl;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setDownnum(String downnum) {
            this.downnum = downnum;
        }

        public void setEqualnum(String equalnum) {
            this.equalnum = equalnum;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public void setPlateid(int plateid) {
            this.plateid = plateid;
        }

        public void setPlatename(String platename) {
            this.platename = platename;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatedownrate(String updatedownrate) {
            this.updatedownrate = updatedownrate;
        }

        public void setUpnum(String upnum) {
            this.upnum = upnum;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One instance is built per stock inside a sector entry's lists array.
         */
        public static class ListsBean {

            private String hotcode;
            private String hotcodename;
            private String hotcodeprice;
            private String hotcodeupdownrate;
            /**
             * hotdetailedmarket, hotinnercode and isDelay are ints that default to 0 when absent,
             * while the price and rate fields stay Strings as sent.
             */
            private int hotdetailedmarket;
            private int hotinnercode;
            private int isDelay;
            private String selid;
            private String seltype;

            public String getHotcode() {
                return hotcode;
            }

            public String getHotcodename() {
                return hotcodename;
            }

            public String getHotcodeprice() {
                return hotcodeprice;
            }

            public String getHotcodeupdownrate() {
                return hotcodeupdownrate;
            }

            public int getHotdetailedmarket() {
                return hotdetailedmarket;
            }

            public int getHotinnercode() {
                return hotinnercode;
            }

            public int getIsDelay() {
                return isDelay;
            }

            public String getSelid() {
                return selid;
            }

            public String getSeltype() {
                return seltype;
            }

            /**
             * As with the other setters, values are stored as given with no range or format check.
             */
            public void setHotcode(String hotcode) {
                this.hotcode = hotcode;
            }

            public void setHotcodename(String hotcodename) {
                this.hotcodename = hotcodename;
            }

            public void setHotcodeprice(String hotcodeprice) {
                this.hotcodeprice = hotcodeprice;
            }

            public void setHotcodeupdownrate(String hotcodeupdownrate) {
                this.hotcodeupdownrate = hotcodeupdownrate;
            }

            public void setHotdetailedmarket(int hotdetailedmarket) {
                this.hotdetailedmarket = hotdetailedmarket;
            }

            public void setHotinnercode(int hotinnercode) {
                this.hotinnercode = hotinnercode;
            }

            public void setIsDelay(int isDelay) {
                this.isDelay = isDelay;
            }

            public void setSelid(String selid) {
                this.selid = selid;
            }

            public void setSeltype(String seltype) {
                this.seltype = seltype;
            }
        }
    }
}
