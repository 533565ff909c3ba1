/*
 * Holds a hot-concept response as nested mutable beans. The top level carries paging and type
 * fields plus a list of concept plates (HotlistsBean), and each plate carries its own list of
 * constituent stocks (ListsBean). Accessors only store and return references; unset ints read 0
 * and unset objects null. Callers walk getHotlists() then each plate's getLists(), checking for
 * null at both levels.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HotConceptData {

    /**
     * An int here, whereas the list sections in HSHKAHStockData and HSHKStockAHData hold dir as a
     * String.
     */
    private int dir;
    private int packType;
    /**
     * page and pagesize are text even though dir, packType and version are ints, so paging math
     * needs parsing.
     */
    private String page;
    private String pagesize;
    private String title;
    private String type;
    private int version;
    private List<HotlistsBean> hotlists;

    public int getDir() {
        return dir;
    }

    public int getPackType() {
        return packType;
    }

    public String getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public List<HotlistsBean> getHotlists() {
        return hotlists;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setHotlists(List<HotlistsBean> hotlists) {
        this.hotlists = hotlists;
    }

    /**
     * One concept plate. plateid, selid and seltype are ints that default to 0. updatedownrate is
     * unparsed text, so ranking plates by it needs numeric parsing first.
     */
    public static class HotlistsBean {

        private String describe;
        private String imgurl;
        private int plateid;
        private String platename;
        /**
         * An int here but a String in the stock-row beans of the other entity classes, so matching
         * selids across them needs a conversion.
         */
        private int selid;
        private int seltype;
        private String updatedownrate;
        /**
         * Constituent stocks of this plate. It may be null or empty independently of the plate's
         * own fields.
         */
        private List<ListsBean> lists;

        public String getDescribe() {
            return describe;
        }

        public String getImgurl() {
            return imgurl;
        }

        public int getPlateid() {
            return plateid;
        }

        public String getPlatename() {
            return platename;
        }

        public int getSelid() {
            return selid;
        }

        public int getSeltype() {
            return seltype;
        }

        public String getUpdatedownrate() {
            return updatedownrate;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setPlateid(int plateid) {
            this.plateid = plateid;
        }

        public void setPlatename(String platename) {
            this.platename = platename;
        }

        public void setSelid(int selid) {
            this.selid = selid;
        }

        public void setSeltype(int seltype) {
            this.seltype = seltype;
        }

        public void setUpdatedownrate(String updatedownrate) {
            this.updatedownrate = updatedownrate;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One constituent stock, with its fields prefixed hot. Code, name, price and rate are
         * text, while hotdetailedmarket, hotinnercode and seltype are ints that default to 0.
         */
        public static class ListsBean {

            private String hotcode;
            private String hotcodename;
            private String hotcodeprice;
            private String hotcodeupdownrate;
            private int hotdetailedmarket;
            private int hotinnercode;
            /**
             * A separate field from the plate's seltype. Nothing here requires a stock's type to
             * match its plate's.
             */
            private int seltype;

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

            public int getSeltype() {
                return seltype;
            }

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

            public void setSeltype(int seltype) {
                this.seltype = seltype;
            }
        }
    }
}
