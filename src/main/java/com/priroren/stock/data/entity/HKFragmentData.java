/*
 * Holds one page's data as nine parts: four separate tip objects and five lists, each list of its
 * own nested bean type. changelists, hotlists and lists each hold beans that carry their own inner
 * list, while indexlist and optionlist hold flat entries. Getters return the held objects and
 * lists themselves, so changes made to a returned list show in this object. No field has a setter,
 * and an absent part reads as null.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HKFragmentData as the server sends it; the fields are named as in its JSON.
 */
public class HKFragmentData {
    private List<ChangelistsBean> changelists;
    /**
     * The four tips are separate fields of one type rather than a list, so a fifth would need its
     * own field and getter, and callers pick each one by the number in its name.
     */
    private GopubilctipBean gopubilctip1;
    private GopubilctipBean gopubilctip2;
    private GopubilctipBean gopubilctip3;
    private GopubilctipBean gopubilctip4;
    private List<HotlistsBean> hotlists;
    private List<IndexlistBean> indexlist;
    private List<ListsBeanXX> lists;
    /**
     * OptionlistBean declares no fields, so each entry of optionlist carries no data and only the
     * list's size can be read.
     */
    private List<OptionlistBean> optionlist;

    public List<ChangelistsBean> getChangelists() {
        return changelists;
    }

    public GopubilctipBean getGopubilctip1() {
        return gopubilctip1;
    }

    public GopubilctipBean getGopubilctip2() {
        return gopubilctip2;
    }

    public GopubilctipBean getGopubilctip3() {
        return gopubilctip3;
    }

    public GopubilctipBean getGopubilctip4() {
        return gopubilctip4;
    }

    public List<HotlistsBean> getHotlists() {
        return hotlists;
    }

    public List<IndexlistBean> getIndexlist() {
        return indexlist;
    }

    public List<ListsBeanXX> getLists() {
        return lists;
    }

    public List<OptionlistBean> getOptionlist() {
        return optionlist;
    }

    /**
     * type here is an int while ListsBeanXX.type is a String, so code reading both must handle the
     * two types separately.
     */
    public static class ChangelistsBean {
        private List<ListsBeanXXX> lists;

        public List<ListsBeanXXX> getLists() {
            return lists;
        }
        private int type;

        public int getType() {
            return type;
        }

        /**
         * The X suffixes only tell the nested list types apart: ListsBeanXXX sits in
         * ChangelistsBean, ListsBeanX in ListsBeanXX and ListsBean in HotlistsBean, each with
         * different fields.
         */
        public static class ListsBeanXXX {
            private String title;

            public String getTitle() {
                return title;
            }
            private String selectvalue;

            public String getSelectvalue() {
                return selectvalue;
            }
            private String stockname;

            public String getStockname() {
                return stockname;
            }
            /**
             * nowv and updownrate are Strings, so any number in them must be parsed by the caller;
             * nothing here checks their form.
             */
            private String nowv;

            public String getNowv() {
                return nowv;
            }
            private String updownrate;

            public String getUpdownrate() {
                return updownrate;
            }
            /**
             * subtype is the only int in ListsBeanXXX; when absent it reads 0.
             */
            private int subtype;

            public int getSubtype() {
                return subtype;
            }
        }
    }

    /**
     * HotlistsBean carries only its inner list and no title, unlike the HotlistsBean of
     * HKHotETFData, which is a different type.
     */
    public static class HotlistsBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * Every field of this bean is a String, including updatedownrate, spelled apart from the
         * updownrate used elsewhere in this file; the names are the JSON keys, so keep them as
         * they are.
         */
        public static class ListsBean {
            private String platename;

            public String getPlatename() {
                return platename;
            }
            private String updatedownrate;

            public String getUpdatedownrate() {
                return updatedownrate;
            }
            private String hotcodename;

            public String getHotcodename() {
                return hotcodename;
            }
            private String hotcodeprice;

            public String getHotcodeprice() {
                return hotcodeprice;
            }
            private String hotcodeupdownrate;

            public String getHotcodeupdownrate() {
                return hotcodeupdownrate;
            }
            private String stockname;

            public String getStockname() {
                return stockname;
            }
            private String rangtitle;

            public String getRangtitle() {
                return rangtitle;
            }
            private String rangupdownrate;

            public String getRangupdownrate() {
                return rangupdownrate;
            }
            private String shortrecreason;

            public String getShortrecreason() {
                return shortrecreason;
            }
            private String market;

            public String getMarket() {
                return market;
            }
            private String innercode;

            public String getInnercode() {
                return innercode;
            }
            private String stockcode;

            public String getStockcode() {
                return stockcode;
            }
            private String seltype;

            public String getSeltype() {
                return seltype;
            }
            private String selid;

            public String getSelid() {
                return selid;
            }
            private String plateid;

            public String getPlateid() {
                return plateid;
            }
        }
    }

    /**
     * IndexlistBean holds flat entries with no inner list, and all seven of its fields are
     * Strings.
     */
    public static class IndexlistBean {
        private String stockcode;

        public String getStockcode() {
            return stockcode;
        }
        private String innercode;

        public String getInnercode() {
            return innercode;
        }
        private String market;

        public String getMarket() {
            return market;
        }
        private String indexname;

        public String getIndexname() {
            return indexname;
        }
        private String updown;

        public String getUpdown() {
            return updown;
        }
        private String nowv;

        public String getNowv() {
            return nowv;
        }
        private String updownrate;

        public String getUpdownrate() {
            return updownrate;
        }
    }

    public static class ListsBeanXX {
        private String listname;

        public String getListname() {
            return listname;
        }
        private List<ListsBeanX> lists;

        public List<ListsBeanX> getLists() {
            return lists;
        }

        /**
         * ListsBeanX mixes price and code fields with seltype and selid, all Strings;
         * litotalvaluetrade is kept as text too.
         */
        public static class ListsBeanX {
            private String stockname;

            public String getStockname() {
                return stockname;
            }
            private String nowv;

            public String getNowv() {
                return nowv;
            }
            private String litotalvaluetrade;

            public String getLitotalvaluetrade() {
                return litotalvaluetrade;
            }
            private String updownrate;

            public String getUpdownrate() {
                return updownrate;
            }
            private String stockcode;

            public String getStockcode() {
                return stockcode;
            }
            private String innercode;

            public String getInnercode() {
                return innercode;
            }
            private String market;

            public String getMarket() {
                return market;
            }
            private String seltype;

            public String getSeltype() {
                return seltype;
            }
            private String selid;

            public String getSelid() {
                return selid;
            }
        }
        /**
         * type and dir are declared after the nested ListsBeanX class but belong to ListsBeanXX,
         * as do listname and lists.
         */
        private String type;

        public String getType() {
            return type;
        }
        private String dir;

        public String getDir() {
            return dir;
        }
    }

    public static class OptionlistBean {
    }

    /** A new-share (IPO) tip of the page: its title, value and link. */
    public static class GopubilctipBean {
        /**
         * title, value and url are plain Strings; url is not checked or parsed here.
         */
        private String title;
        private String value;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return url;
        }
    }
}
