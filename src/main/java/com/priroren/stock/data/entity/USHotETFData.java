/*
 * Holds a three-branch tree of plain values with no logic: a top level with an int openstatus, an
 * update string and three lists, each nesting its own bean types. The hotlists branch goes three
 * levels deep, from HotlistsBean to ListsBeanXX to ListsBeanX. The indexinfo branch is a flat list
 * of IndexinfoBean, and typelists wraps ListsBean entries in TypelistsBean. Every accessor reads
 * or writes one field directly, with no checks, copies or derived values. The object therefore
 * holds exactly what was last set, and Java field defaults otherwise.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class USHotETFData {

    /**
     * Int field, so it reads 0 until set, and a 0 cannot be told apart from a value never given.
     */
    private int openstatus;
    /**
     * Kept as text; nothing here parses it into a date or a number.
     */
    private String update;
    /**
     * The three list fields start null, not empty, so callers must null-check before iterating any
     * of them.
     */
    private List<HotlistsBean> hotlists;
    private List<IndexinfoBean> indexinfo;
    private List<TypelistsBean> typelists;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's contents too.
     */
    public List<HotlistsBean> getHotlists() {
        return hotlists;
    }

    public List<IndexinfoBean> getIndexinfo() {
        return indexinfo;
    }

    public int getOpenstatus() {
        return openstatus;
    }

    public List<TypelistsBean> getTypelists() {
        return typelists;
    }

    public String getUpdate() {
        return update;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here. Passing null empties the branch back to its unset state.
     */
    public void setHotlists(List<HotlistsBean> hotlists) {
        this.hotlists = hotlists;
    }

    public void setIndexinfo(List<IndexinfoBean> indexinfo) {
        this.indexinfo = indexinfo;
    }

    public void setOpenstatus(int openstatus) {
        this.openstatus = openstatus;
    }

    public void setTypelists(List<TypelistsBean> typelists) {
        this.typelists = typelists;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    /**
     * First level of the hotlists branch: descriptive strings, dir and type ints, and a lists
     * field holding ListsBeanXX groups.
     */
    public static class HotlistsBean {

        private String briefinfo;
        private int dir;
        private String introinfo;
        private String introkey;
        /**
         * page and pagesize are Strings, not ints, so any paging arithmetic needs the caller to
         * parse them and handle null or non-numeric text.
         */
        private String page;
        private String pagesize;
        private String title;
        private int type;
        /**
         * Null until set, like the top-level lists.
         */
        private List<ListsBeanXX> lists;

        public String getBriefinfo() {
            return briefinfo;
        }

        public int getDir() {
            return dir;
        }

        public String getIntroinfo() {
            return introinfo;
        }

        public String getIntrokey() {
            return introkey;
        }

        public List<ListsBeanXX> getLists() {
            return lists;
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

        public int getType() {
            return type;
        }

        public void setBriefinfo(String briefinfo) {
            this.briefinfo = briefinfo;
        }

        public void setDir(int dir) {
            this.dir = dir;
        }

        public void setIntroinfo(String introinfo) {
            this.introinfo = introinfo;
        }

        public void setIntrokey(String introkey) {
            this.introkey = introkey;
        }

        public void setLists(List<ListsBeanXX> lists) {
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

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Second level of the hotlists branch. It repeats dir, type and title from its parent,
         * adds subtype and owns the ListsBeanX leaves. Nothing ties its dir or type to the
         * parent's values.
         */
        public static class ListsBeanXX {

            private int dir;
            private int subtype;
            private String title;
            private int type;
            private List<ListsBeanX> lists;

            public int getDir() {
                return dir;
            }

            /**
             * Returns the live ListsBeanX list, with the same shared-reference behaviour as the
             * top-level getters.
             */
            public List<ListsBeanX> getLists() {
                return lists;
            }

            public int getSubtype() {
                return subtype;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setDir(int dir) {
                this.dir = dir;
            }

            public void setLists(List<ListsBeanX> lists) {
                this.lists = lists;
            }

            public void setSubtype(int subtype) {
                this.subtype = subtype;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Leaf of the hotlists branch, holding one row of values. Only innercode and market
             * are ints. Every other value is kept as a String, numeric-looking ones such as nowv,
             * curvol, updownrate and rangupdownrate included, and must be parsed by the caller.
             */
            public static class ListsBeanX {

                private String curvol;
                /**
                 * Int here and in IndexinfoBean, so a missing value reads 0.
                 */
                private int innercode;
                private String introinfo;
                /**
                 * Int in this leaf but String in IndexinfoBean, so code that copies market from
                 * one to the other must convert it.
                 */
                private int market;
                private String nowv;
                private String rangtitle;
                private String rangupdownrate;
                private String recreason;
                private String selid;
                private String seltype;
                private String stockcode;
                private String stockname;
                private String updownrate;

                public String getCurvol() {
                    return curvol;
                }

                public int getInnercode() {
                    return innercode;
                }

                public String getIntroinfo() {
                    return introinfo;
                }

                public int getMarket() {
                    return market;
                }

                public String getNowv() {
                    return nowv;
                }

                public String getRangtitle() {
                    return rangtitle;
                }

                public String getRangupdownrate() {
                    return rangupdownrate;
                }

                public String getRecreason() {
                    return recreason;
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

                public String getUpdownrate() {
                    return updownrate;
                }

                public void setCurvol(String curvol) {
                    this.curvol = curvol;
                }

                public void setInnercode(int innercode) {
                    this.innercode = innercode;
                }

                public void setIntroinfo(String introinfo) {
                    this.introinfo = introinfo;
                }

                public void setMarket(int market) {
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

                public void setRecreason(String recreason) {
                    this.recreason = recreason;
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

                public void setUpdownrate(String updownrate) {
                    this.updownrate = updownrate;
                }
            }
        }
    }

    /**
     * Flat entry of the indexinfo list. Unlike the hotlists leaves, it carries updown alongside
     * updownrate and has no nested list.
     */
    public static class IndexinfoBean {

        private String indexname;
        private int innercode;
        /**
         * Typed String here, unlike the int market of ListsBeanX.
         */
        private String market;
        private String nowv;
        private String stockcode;
        /**
         * Int, so it reads 0 when never set.
         */
        private int type;
        private String updown;
        private String updownrate;

        public String getIndexname() {
            return indexname;
        }

        public int getInnercode() {
            return innercode;
        }

        public String getMarket() {
            return market;
        }

        public String getNowv() {
            return nowv;
        }

        public String getStockcode() {
            return stockcode;
        }

        public int getType() {
            return type;
        }

        public String getUpdown() {
            return updown;
        }

        public String getUpdownrate() {
            return updownrate;
        }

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
     * Only a wrapper around one list, so reaching a ListsBean takes two lookups: typelists, then
     * each entry's lists. Either level may be null.
     */
    public static class TypelistsBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Leaf of the typelists branch, holding an int subtype, a subtypename string, an introinfo
         * string and a url string. Nothing checks that the url is well formed.
         */
        public static class ListsBean {

            private String introinfo;
            private int subtype;
            private String subtypename;
            private String url;

            public String getIntroinfo() {
                return introinfo;
            }

            public int getSubtype() {
                return subtype;
            }

            public String getSubtypename() {
                return subtypename;
            }

            public String getUrl() {
                return url;
            }

            public void setIntroinfo(String introinfo) {
                this.introinfo = introinfo;
            }

            public void setSubtype(int subtype) {
                this.subtype = subtype;
            }

            public void setSubtypename(String subtypename) {
                this.subtypename = subtypename;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
