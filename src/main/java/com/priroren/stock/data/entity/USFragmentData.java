/*
 * Models a market-screen payload as nested plain beans: a calendar sign and tip, hot lists, index
 * rows, one single list section, a list of further sections, an open status, an update string and
 * a visibility int. Each nested type is a static class of private fields with getters and setters,
 * so data goes in through setters and out through getters with no checks, parsing or copies.
 * Prices and rates are strings while some codes and markets are ints, and the same kind of field
 * can have different types in different beans. Only getCalenderVisible derives a value, turning
 * the integer sign into a boolean.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class USFragmentData {
    /**
     * Read only through getCalenderVisible; no getter returns the raw number, so code that needs
     * the integer itself has to keep it from the setter call.
     */
    private int gopubilcsign;
    private String gopubilctip;
    private List<HotlistsBean> hotlists;
    private List<IndexinfoBean> indexinfo;
    /**
     * A single ListBeanX section, distinct from lists below, which holds many ListsBeanXX
     * sections; getList and getLists return these two different things.
     */
    private ListBeanX list;
    /**
     * Each element's own lists field reuses HotlistsBean.ListsBean rows.
     */
    private List<ListsBeanXX> lists;
    private int openstatus;
    private String update;
    /**
     * Starts at -1 rather than the int default of 0, so a caller can tell that setHqvisible was
     * never called apart from an explicit 0; getHqvisible returns -1 in that case.
     */
    private int hqvisible = -1;

    /**
     * One hot-list section: a title, paging values kept as strings, a dir int, a string type and
     * its rows.
     */
    public static class HotlistsBean {
        private int dir;
        /**
         * Rows of the section; null until setLists is called, and the getter hands back this same
         * list object.
         */
        private List<ListsBean> lists;
        /**
         * page and pagesize are strings, so any paging arithmetic needs parsing first, e.g. "2"
         * and "20" must become 2 and 20 before computing an offset of 40.
         */
        private String page;
        private String pagesize;
        private String title;
        private String type;

        /**
         * Every field is a string except hotdetailedmarket, hotinnercode and plateid, which are
         * ints and read 0 when never set.
         */
        public static class ListsBean {
            private String hotcode;
            private String hotcodename;
            private String hotcodeprice;
            private String hotcodeupdownrate;
            private int hotdetailedmarket;
            private int hotinnercode;
            private String innercode;
            private String introinfo;
            /**
             * longrecreason, recreason and shortrecreason are three independent strings; none is
             * cut down from another here, so each must be set on its own.
             */
            private String longrecreason;
            private String market;
            /**
             * Price and rate fields such as nowv and updownrate are strings kept exactly as given,
             * so a null or non-numeric value passes through unchanged.
             */
            private String nowv;
            private int plateid;
            private String platename;
            private String rangtitle;
            private String rangupdownrate;
            private String recreason;
            private String selid;
            private String seltype;
            private String shortrecreason;
            private String stockcode;
            private String stockname;
            private String symbol;
            private String updatedownrate;
            private String updownrate;

            public String getHotcode() {
                return this.hotcode;
            }

            public String getHotcodename() {
                return this.hotcodename;
            }

            /**
             * Returns null until setHotcodeprice is called, since the field has no initializer.
             */
            public String getHotcodeprice() {
                return this.hotcodeprice;
            }

            public String getHotcodeupdownrate() {
                return this.hotcodeupdownrate;
            }

            public int getHotdetailedmarket() {
                return this.hotdetailedmarket;
            }

            /**
             * Returns 0 when never set, which cannot be told apart from a real code of 0.
             */
            public int getHotinnercode() {
                return this.hotinnercode;
            }

            public String getInnercode() {
                return this.innercode;
            }

            public String getIntroinfo() {
                return this.introinfo;
            }

            public String getLongrecreason() {
                return this.longrecreason;
            }

            public String getMarket() {
                return this.market;
            }

            public String getNowv() {
                return this.nowv;
            }

            public int getPlateid() {
                return this.plateid;
            }

            public String getPlatename() {
                return this.platename;
            }

            public String getRangtitle() {
                return this.rangtitle;
            }

            public String getRangupdownrate() {
                return this.rangupdownrate;
            }

            public String getRecreason() {
                return this.recreason;
            }

            public String getSelid() {
                return this.selid;
            }

            public String getSeltype() {
                return this.seltype;
            }

            public String getShortrecreason() {
                return this.shortrecreason;
            }

            public String getStockcode() {
                return this.stockcode;
            }

            public String getStockname() {
                return this.stockname;
            }

            public String getSymbol() {
                return this.symbol;
            }

            public String getUpdatedownrate() {
                return this.updatedownrate;
            }

            public String getUpdownrate() {
                return this.updownrate;
            }

            /**
             * Setters in this class store values as given, with no trimming, validation or format
             * check.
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

            public void setInnercode(String innercode) {
                this.innercode = innercode;
            }

            public void setIntroinfo(String introinfo) {
                this.introinfo = introinfo;
            }

            public void setLongrecreason(String longrecreason) {
                this.longrecreason = longrecreason;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setNowv(String nowv) {
                this.nowv = nowv;
            }

            public void setPlateid(int plateid) {
                this.plateid = plateid;
            }

            public void setPlatename(String platename) {
                this.platename = platename;
            }

            public void setRangtitle(String rangtitle) {
                this.rangtitle = rangtitle;
            }

            public void setRangupdownrate(String rangupdownrate) {
                this.rangupdownrate = rangupdownrate;
            }

            public void setRecreason(String recreason) {
                this.recreason = recreason;
            }

            public void setSelid(String selid) {
                this.selid = selid;
            }

            public void setSeltype(String seltype) {
                this.seltype = seltype;
            }

            public void setShortrecreason(String shortrecreason) {
                this.shortrecreason = shortrecreason;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public void setStockname(String stockname) {
                this.stockname = stockname;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setUpdatedownrate(String updatedownrate) {
                this.updatedownrate = updatedownrate;
            }

            public void setUpdownrate(String updownrate) {
                this.updownrate = updownrate;
            }
        }

        public int getDir() {
            return this.dir;
        }

        public List<ListsBean> getLists() {
            return this.lists;
        }

        public String getPage() {
            return this.page;
        }

        public String getPagesize() {
            return this.pagesize;
        }

        public String getTitle() {
            return this.title;
        }

        public void setDir(int dir) {
            this.dir = dir;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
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
    }

    /**
     * One index quote row; innercode and type are ints here, while HotlistsBean.ListsBean keeps
     * innercode and HotlistsBean keeps type as strings, so values must be converted before
     * matching across beans.
     */
    public static class IndexinfoBean {
        private String indexname;
        private int innercode;
        private String market;
        private String nowv;
        private String stockcode;
        private int type;
        /**
         * updown and updownrate are both strings; nothing here derives one from the other or from
         * nowv.
         */
        private String updown;
        private String updownrate;

        public String getIndexname() {
            return this.indexname;
        }

        public int getInnercode() {
            return this.innercode;
        }

        public String getMarket() {
            return this.market;
        }

        public String getNowv() {
            return this.nowv;
        }

        public String getStockcode() {
            return this.stockcode;
        }

        public int getType() {
            return this.type;
        }

        public String getUpdown() {
            return this.updown;
        }

        public String getUpdownrate() {
            return this.updownrate;
        }

        /**
         * Setters here store their argument directly, so a null string replaces any earlier value.
         */
        public void setIndexname(String indexname) {
            this.indexname = indexname;
        }

        public void setInnercode(int innercode) {
            this.innercode = innercode;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setNowv(String nowv) {
            this.nowv = nowv;
        }

        public void setStockcode(String stockcode) {
            this.stockcode = stockcode;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }
    }

    /**
     * A single titled section with an int type and its rows; the field is named lists but the
     * accessors are getList and setList, so JavaBeans-style introspection reports a property named
     * list, not lists.
     */
    public static class ListBeanX {
        private List<ListBean> lists;
        private String title;
        private int type;

        /**
         * One row of that section; innercode and market are ints, unlike the string market in
         * HotlistsBean.ListsBean and ListsBeanXX.
         */
        public static class ListBean {
            private int innercode;
            private int market;
            private String nowv;
            private String selectvalue;
            private String selid;
            private String seltype;
            private String stockcode;
            private String stockname;
            private int subtype;
            private String title;
            private String updownrate;

            /**
             * innercode is an int here, so a string code from HotlistsBean.ListsBean, e.g. "1001",
             * needs Integer.parseInt before it can be compared with this value.
             */
            public int getInnercode() {
                return this.innercode;
            }

            public int getMarket() {
                return this.market;
            }

            public String getNowv() {
                return this.nowv;
            }

            public String getSelectvalue() {
                return this.selectvalue;
            }

            public String getSelid() {
                return this.selid;
            }

            public String getSeltype() {
                return this.seltype;
            }

            public String getStockcode() {
                return this.stockcode;
            }

            public String getStockname() {
                return this.stockname;
            }

            public int getSubtype() {
                return this.subtype;
            }

            public String getTitle() {
                return this.title;
            }

            public String getUpdownrate() {
                return this.updownrate;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setNowv(String nowv) {
                this.nowv = nowv;
            }

            public void setSelectvalue(String selectvalue) {
                this.selectvalue = selectvalue;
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

            public void setSubtype(int subtype) {
                this.subtype = subtype;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdownrate(String updownrate) {
                this.updownrate = updownrate;
            }
        }

        /**
         * Returns the lists field itself, so adding to the result adds rows to this section.
         */
        public List<ListBean> getList() {
            return this.lists;
        }

        public String getTitle() {
            return this.title;
        }

        public int getType() {
            return this.type;
        }

        /**
         * Writes the lists field; the list is kept by reference, not copied.
         */
        public void setList(List<ListBean> lists) {
            this.lists = lists;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A section carrying market, page, pagesize and sorttype as strings, dir and type as ints, and
     * rows of HotlistsBean.ListsBean.
     */
    public static class ListsBeanXX {
        private int dir;
        /**
         * Rows share the HotlistsBean.ListsBean type, so code written for hot-list rows accepts
         * rows from this section unchanged.
         */
        private List<HotlistsBean.ListsBean> lists;
        private String market;
        private String page;
        private String pagesize;
        private String sorttype;
        private String title;
        private int type;

        /**
         * Row type with every field a string, including innercode and market, which are ints in
         * ListBean.
         */
        public static class ListsBeanX {
            /**
             * curvol and sorttype appear here but not in HotlistsBean.ListsBean, so the two row
             * types carry different fields.
             */
            private String curvol;
            private String innercode;
            private String longrecreason;
            private String market;
            private String nowv;
            private String rangtitle;
            private String rangupdownrate;
            private String shortrecreason;
            private String sorttype;
            private String stockcode;
            private String stockname;
            private String updownrate;

            public String getCurvol() {
                return this.curvol;
            }

            public String getInnercode() {
                return this.innercode;
            }

            public String getLongrecreason() {
                return this.longrecreason;
            }

            public String getMarket() {
                return this.market;
            }

            public String getNowv() {
                return this.nowv;
            }

            public String getRangtitle() {
                return this.rangtitle;
            }

            public String getRangupdownrate() {
                return this.rangupdownrate;
            }

            public String getShortrecreason() {
                return this.shortrecreason;
            }

            public String getSorttype() {
                return this.sorttype;
            }

            public String getStockcode() {
                return this.stockcode;
            }

            public String getStockname() {
                return this.stockname;
            }

            public String getUpdownrate() {
                return this.updownrate;
            }

            /**
             * Setters keep the string exactly as passed, so curvol stays text such as "1500" and
             * is never turned into a number here.
             */
            public void setCurvol(String curvol) {
                this.curvol = curvol;
            }

            public void setInnercode(String innercode) {
                this.innercode = innercode;
            }

            public void setLongrecreason(String longrecreason) {
                this.longrecreason = longrecreason;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setNowv(String nowv) {
                this.nowv = nowv;
            }

            public void setRangtitle(String rangtitle) {
                this.rangtitle = rangtitle;
            }

            public void setRangupdownrate(String rangupdownrate) {
                this.rangupdownrate = rangupdownrate;
            }

            public void setShortrecreason(String shortrecreason) {
                this.shortrecreason = shortrecreason;
            }

            public void setSorttype(String sorttype) {
                this.sorttype = sorttype;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public void setStockname(String stockname) {
                this.stockname = stockname;
            }

            public void setUpdownrate(String updownrate) {
                this.updownrate = updownrate;
            }
        }

        public int getDir() {
            return this.dir;
        }

        /**
         * Returns the stored list reference; with no setLists call it is null, so callers
         * iterating it need a null check.
         */
        public List<HotlistsBean.ListsBean> getLists() {
            return this.lists;
        }

        public String getMarket() {
            return this.market;
        }

        public String getPage() {
            return this.page;
        }

        public String getPagesize() {
            return this.pagesize;
        }

        public String getSorttype() {
            return this.sorttype;
        }

        public String getTitle() {
            return this.title;
        }

        public int getType() {
            return this.type;
        }

        /**
         * Any int is stored for dir, and 0 is returned when it was never set.
         */
        public void setDir(int dir) {
            this.dir = dir;
        }

        public void setLists(List<HotlistsBean.ListsBean> lists) {
            this.lists = lists;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        /**
         * This section's sorttype is separate from the sorttype field of ListsBeanX rows; setting
         * one does not touch the other.
         */
        public void setSorttype(String sorttype) {
            this.sorttype = sorttype;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * type here is an int, while HotlistsBean keeps its type as a string.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    // The calendar entry is shown only when gopubilcsign is 1.
    public boolean getCalenderVisible() {
        // Only the exact value 1 gives true: 0, the int default when setGopubilcsign was never
        // called, gives false, and so do 2 or -1.
        return this.gopubilcsign == 1;
    }

    public String getGopubilctip() {
        return this.gopubilctip;
    }

    public List<HotlistsBean> getHotlists() {
        return this.hotlists;
    }

    /**
     * Hands back the raw int, including the -1 starting value; no boolean view is offered, unlike
     * for the calendar sign.
     */
    public int getHqvisible() {
        return this.hqvisible;
    }

    public List<IndexinfoBean> getIndexinfo() {
        return this.indexinfo;
    }

    /**
     * Null until setList is called, since no default section is created.
     */
    public ListBeanX getList() {
        return this.list;
    }

    public List<ListsBeanXX> getLists() {
        return this.lists;
    }

    /**
     * openstatus is returned as stored, 0 both when it was set to 0 and when it was never set.
     */
    public int getOpenstatus() {
        return this.openstatus;
    }

    /**
     * update is a string passed through unchanged; no date parsing happens here.
     */
    public String getUpdate() {
        return this.update;
    }

    /**
     * The only way to change the value getCalenderVisible tests; any int is accepted.
     */
    public void setGopubilcsign(int gopubilcsign) {
        this.gopubilcsign = gopubilcsign;
    }

    public void setGopubilctip(String gopubilctip) {
        this.gopubilctip = gopubilctip;
    }

    /**
     * Replaces the whole hot-list list; the passed reference is kept, so later edits to it appear
     * through getHotlists.
     */
    public void setHotlists(List<HotlistsBean> hotlists) {
        this.hotlists = hotlists;
    }

    /**
     * Accepts any int, including -1, so the starting value can be restored.
     */
    public void setHqvisible(int hqvisible) {
        this.hqvisible = hqvisible;
    }

    public void setIndexinfo(List<IndexinfoBean> indexinfo) {
        this.indexinfo = indexinfo;
    }

    /**
     * Stores the reference as given, so passing null makes getList return null again.
     */
    public void setList(ListBeanX list) {
        this.list = list;
    }

    /**
     * Stores the reference as given, so later changes to the passed list show through getLists.
     */
    public void setLists(List<ListsBeanXX> lists) {
        this.lists = lists;
    }

    public void setOpenstatus(int openstatus) {
        this.openstatus = openstatus;
    }

    public void setUpdate(String update) {
        this.update = update;
    }
}
