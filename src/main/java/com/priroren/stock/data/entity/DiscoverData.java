/*
 * Holds the parsed content of a discovery screen as a tree of plain get/set beans. The root keeps
 * a version number and six lists: top banner entries, hot-spot items, hot-stock packs, hot-concept
 * packs, icon entries and account-opening entries. The nested static classes each model one
 * element of those lists. Hot-stock packs carry their own stock and index lists, and hot-concept
 * packs nest plates that in turn hold stock lists, so callers walk from a root list to a pack and
 * then to an inner list. No method computes, validates or copies anything: every getter returns
 * the stored reference and every setter replaces it, unset lists stay null, and unset int fields
 * stay 0.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class DiscoverData {

    /**
     * Defaults to 0 when never set, so a sent 0 and a missing value look the same; nothing in this
     * class compares or checks it.
     */
    private int versionType;

    /**
     * Only the list reference is held here; the ADLinkData elements are not inspected by this
     * class.
     */
    private List<ADLinkData> topbanner;

    private List<HotspotlistBean> hotspotlist;

    /**
     * Each HotstockBean is a whole pack with its own lists, so individual stocks sit two levels
     * down, for example getHotstock().get(0).getLists().get(0).
     */
    private List<HotstockBean> hotstock;

    /**
     * Plates and their stocks sit further down, for example
     * getHotconcept().get(i).getHotlists().get(j).getLists() gives the stocks of plate j in pack
     * i.
     */
    private List<HotconceptBean> hotconcept;

    private List<IconlilstBean> iconlilst;

    /**
     * Named with a leading capital, so the setter's lower-case parameter openAccount does not
     * shadow it.
     */
    private List<OpenAccountBean> OpenAccount;




    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    /**
     * Returns the same list object that was set, not a copy, so adding to or clearing the returned
     * list changes this DiscoverData too; every list getter in this file behaves the same way.
     */
    public List<ADLinkData> getTopbanner() {
        return topbanner;
    }

    public void setTopbanner(List<ADLinkData> topbanner) {
        this.topbanner = topbanner;
    }

    public List<HotspotlistBean> getHotspotlist() {
        return hotspotlist;
    }

    public void setHotspotlist(List<HotspotlistBean> hotspotlist) {
        this.hotspotlist = hotspotlist;
    }

    public List<HotstockBean> getHotstock() {
        return hotstock;
    }

    public void setHotstock(List<HotstockBean> hotstock) {
        this.hotstock = hotstock;
    }

    public List<HotconceptBean> getHotconcept() {
        return hotconcept;
    }

    public void setHotconcept(List<HotconceptBean> hotconcept) {
        this.hotconcept = hotconcept;
    }

    public List<IconlilstBean> getIconlilst() {
        return iconlilst;
    }

    public void setIconlilst(List<IconlilstBean> iconlilst) {
        this.iconlilst = iconlilst;
    }

    public List<OpenAccountBean> getOpenAccount() {
        return OpenAccount;
    }

    /**
     * Assigns without this. because the field OpenAccount and the parameter openAccount differ in
     * case; renaming either to match the other would make this line assign the parameter to
     * itself.
     */
    public void setOpenAccount(List<OpenAccountBean> openAccount) {
        OpenAccount = openAccount;
    }




    /**
     * One hot-spot entry: a content text and an icon label, a show flag, and what a tap needs,
     * namely a jump type, a url, and a market, symbol and innercode for a quote; tzid and zbjid
     * are further identifiers carried as strings.
     */
    public static class HotspotlistBean {
        /**
         * jumptype : 1
         * isshow : 1
         * icontext : 看行情
         * content : 沪深指数全线收涨科技股大涨1
         * url : www.baidu.com
         * market : 1
         * symbol : 600570
         * innercode : 1
         */

        private String jumptype;
        /**
         * The show flag is a string, so callers compare text such as "1" (the value in the sample
         * above) rather than a number.
         */
        private String isshow;
        private String icontext;
        private String content;
        private String url;
        /**
         * market and innercode are ints while symbol is a string, so an absent market or innercode
         * reads as 0 and an absent symbol as null.
         */
        private int market;
        private String symbol;
        private int innercode;
        private String tzid;
        private String zbjid;

        public String getJumptype() {
            return jumptype;
        }

        public void setJumptype(String jumptype) {
            this.jumptype = jumptype;
        }

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        public String getIcontext() {
            return icontext;
        }

        public void setIcontext(String icontext) {
            this.icontext = icontext;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getMarket() {
            return market;
        }

        public void setMarket(int market) {
            this.market = market;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public int getInnercode() {
            return innercode;
        }

        public void setInnercode(int innercode) {
            this.innercode = innercode;
        }

        public String getTzid() {
            return tzid;
        }

        public void setTzid(String tzid) {
            this.tzid = tzid;
        }

        public String getZbjid() {
            return zbjid;
        }

        public void setZbjid(String zbjid) {
            this.zbjid = zbjid;
        }
    }

    /**
     * A hot-stock pack: a version, an update string and a packType for the pack, plus two lists,
     * ListsBean for individual stocks and IndexlistBean for index rows.
     */
    public static class HotstockBean {
        private int version;
        /**
         * Kept as an unparsed string; nothing here reads a time or number out of it.
         */
        private String update;

        private List<ListsBean> lists;

        private List<IndexlistBean> indexlist;

        /**
         * Same name and int type as HotconceptBean.packType, but the two are separate fields with
         * no link between them.
         */
        private int packType;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public List<IndexlistBean> getIndexlist() {
            return indexlist;
        }

        public void setIndexlist(List<IndexlistBean> indexlist) {
            this.indexlist = indexlist;
        }

        public int getPackType() {
            return packType;
        }

        public void setPackType(int packType) {
            this.packType = packType;
        }

        /**
         * One recommended stock in a hot-stock pack: name, codes, market, current price and change
         * as display strings, plus industry, intro text, long and short recommendation reasons,
         * and a range title with its own change rate.
         */
        public static class ListsBean {
            /**
             * stockname : 中信证券
             * updown : 0.7
             * updownrate : 1.62%
             * stockcode : 000776
             * market : 1
             * symbol : 000776
             * nowv : 43.87
             * innercode : 1
             * industry:主营行业
             * introinfo :简介
             * longrecreason":高成长概念（同花顺）,新基建（工信部）,安防老龄化（东方财富）,智能推荐理由,
             * rangtitle"
             * :"4月20日散户大幅增持50万以上"

             */

            private String stockname;
            /**
             * Price figures are strings, not numbers: the sample shows updown 0.7, updownrate
             * 1.62% with a percent sign and nowv 43.87, so any arithmetic needs parsing and the %
             * removed first.
             */
            private String updown;
            private String updownrate;
            /**
             * stockcode and symbol are strings, so codes such as 000776 from the sample keep their
             * leading zeros, which an int would drop.
             */
            private String stockcode;
            /**
             * An int here, while IndexlistBean.market is a String, so comparing markets across the
             * two lists needs a conversion.
             */
            private int market;
            private String symbol;
            private String nowv;
            private int innercode;
            private String industry;
            private String introinfo;
            /**
             * A single string; the sample shows several reasons joined by commas, so a per-reason
             * display has to split it.
             */
            private String longrecreason;
            private String rangtitle;
            /**
             * rangupdownrate and shortrecreason are not in the sample above and stay null unless
             * set.
             */
            private String rangupdownrate;
            private String shortrecreason;

            public String getStockname() {
                return stockname;
            }

            public void setStockname(String stockname) {
                this.stockname = stockname;
            }

            public String getUpdown() {
                return updown;
            }

            public void setUpdown(String updown) {
                this.updown = updown;
            }

            public String getUpdownrate() {
                return updownrate;
            }

            public void setUpdownrate(String updownrate) {
                this.updownrate = updownrate;
            }

            public String getStockcode() {
                return stockcode;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public int getMarket() {
                return market;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getNowv() {
                return nowv;
            }

            public void setNowv(String nowv) {
                this.nowv = nowv;
            }

            public int getInnercode() {
                return innercode;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getIntroinfo() {
                return introinfo;
            }

            public void setIntroinfo(String introinfo) {
                this.introinfo = introinfo;
            }

            public String getLongrecreason() {
                return longrecreason;
            }

            public void setLongrecreason(String longrecreason) {
                this.longrecreason = longrecreason;
            }

            public String getRangtitle() {
                return rangtitle;
            }

            public void setRangtitle(String rangtitle) {
                this.rangtitle = rangtitle;
            }

            public String getRangupdownrate() {
                return rangupdownrate;
            }

            public void setRangupdownrate(String rangupdownrate) {
                this.rangupdownrate = rangupdownrate;
            }

            public String getShortrecreason() {
                return shortrecreason;
            }

            public void setShortrecreason(String shortrecreason) {
                this.shortrecreason = shortrecreason;
            }
        }

        /**
         * One index row in a hot-stock pack, with the same quote fields as ListsBean except that
         * it has no symbol and its market is a String.
         */
        public static class IndexlistBean {
            /**
             * indexname : 广发证券
             * updown : 0.72
             * updownrate : 1.81%
             * stockcode : 000776
             * market : 1
             * nowv : 42.28
             * innercode : 1
             */

            private String indexname;
            private String updown;
            private String updownrate;
            private String stockcode;
            /**
             * A String here but an int in ListsBean and HotspotlistBean; a missing value is null
             * rather than 0.
             */
            private String market;
            private String nowv;
            private int innercode;

            public String getIndexname() {
                return indexname;
            }

            public void setIndexname(String indexname) {
                this.indexname = indexname;
            }

            public String getUpdown() {
                return updown;
            }

            public void setUpdown(String updown) {
                this.updown = updown;
            }

            public String getUpdownrate() {
                return updownrate;
            }

            public void setUpdownrate(String updownrate) {
                this.updownrate = updownrate;
            }

            public String getStockcode() {
                return stockcode;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public String getMarket() {
                return market;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public String getNowv() {
                return nowv;
            }

            public void setNowv(String nowv) {
                this.nowv = nowv;
            }

            public int getInnercode() {
                return innercode;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }
        }
    }

    /**
     * A hot-concept pack: packType and version as ints, type, page and pagesize as strings, a
     * title, a dir int, and the list of plates held in HotlistsBean.
     */
    public static class HotconceptBean {
        /**
         * packType : 1
         * version : 2261321
         * type : 1
         * page : 1
         * pagesize : 1
         * title : 热门概念连板股拉升1
         * dir : 1
         */

        private int packType;
        private int version;
        private String type;
        /**
         * page and pagesize are strings, so any paging arithmetic must parse them first, and they
         * are null if not sent.
         */
        private String page;
        private String pagesize;
        private String title;
        private int dir;

        private List<HotlistsBean> hotlists;

        public int getPackType() {
            return packType;
        }

        public void setPackType(int packType) {
            this.packType = packType;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPagesize() {
            return pagesize;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDir() {
            return dir;
        }

        public void setDir(int dir) {
            this.dir = dir;
        }

        public List<HotlistsBean> getHotlists() {
            return hotlists;
        }

        public void setHotlists(List<HotlistsBean> hotlists) {
            this.hotlists = hotlists;
        }

        /**
         * One concept plate: selection id and type, plate id and name, the plate's change rate as
         * text, a description, and its member stocks in ListsBeanX.
         */
        public static class HotlistsBean {
            /**
             * selid : 1
             * seltype : 1
             * plateid : 1
             * platename : 架构板块1
             * updatedownrate : 3.37
             * describe : 有异动原因
             */

            private int selid;
            private int seltype;
            private int plateid;
            private String platename;
            /**
             * The change rate is stored as text; the sample shows 3.37 with no percent sign,
             * unlike the updownrate samples in ListsBean.
             */
            private String updatedownrate;
            private String describe;
            private List<ListsBeanX> lists;

            public int getSelid() {
                return selid;
            }

            public void setSelid(int selid) {
                this.selid = selid;
            }

            public int getSeltype() {
                return seltype;
            }

            public void setSeltype(int seltype) {
                this.seltype = seltype;
            }

            public int getPlateid() {
                return plateid;
            }

            public void setPlateid(int plateid) {
                this.plateid = plateid;
            }

            public String getPlatename() {
                return platename;
            }

            public void setPlatename(String platename) {
                this.platename = platename;
            }

            public String getUpdatedownrate() {
                return updatedownrate;
            }

            public void setUpdatedownrate(String updatedownrate) {
                this.updatedownrate = updatedownrate;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public List<ListsBeanX> getLists() {
                return lists;
            }

            public void setLists(List<ListsBeanX> lists) {
                this.lists = lists;
            }

            /**
             * One stock within a plate: inner code, code, name, change rate, price, a market int
             * and its own seltype.
             */
            public static class ListsBeanX {
                /**
                 * hotinnercode : 1
                 * hotcode : 603300
                 * hotcodename : 杭电股份
                 * hotcodeupdownrate : 10.1
                 */

                private int hotinnercode;
                private String hotcode;
                private String hotcodename;
                private String hotcodeupdownrate;
                private int hotdetailedmarket;//详情市场

                /**
                 * Held per stock; nothing here copies it from, or checks it against, the enclosing
                 * HotlistsBean.seltype.
                 */
                private int seltype;

                /**
                 * A price string that is absent from the sample above, so it may be null.
                 */
                private String hotcodeprice;

                public int getHotinnercode() {
                    return hotinnercode;
                }

                public int getHotdetailedmarket() {
                    return hotdetailedmarket;
                }

                public void setHotdetailedmarket(int hotdetailedmarket) {
                    this.hotdetailedmarket = hotdetailedmarket;
                }

                public void setHotinnercode(int hotinnercode) {
                    this.hotinnercode = hotinnercode;
                }

                public String getHotcode() {
                    return hotcode;
                }

                public void setHotcode(String hotcode) {
                    this.hotcode = hotcode;
                }

                public String getHotcodename() {
                    return hotcodename;
                }

                public void setHotcodename(String hotcodename) {
                    this.hotcodename = hotcodename;
                }

                public String getHotcodeupdownrate() {
                    return hotcodeupdownrate;
                }

                public void setHotcodeupdownrate(String hotcodeupdownrate) {
                    this.hotcodeupdownrate = hotcodeupdownrate;
                }

                public int getSeltype() {
                    return seltype;
                }

                public void setSeltype(int seltype) {
                    this.seltype = seltype;
                }

                public String getHotcodeprice() {
                    return hotcodeprice;
                }

                public void setHotcodeprice(String hotcodeprice) {
                    this.hotcodeprice = hotcodeprice;
                }
            }
        }
    }

    /**
     * One icon-grid entry: islocal and isshow flags, a name, an item url, a jump type and a logo
     * url, all typed as strings.
     */
    public static class IconlilstBean{
        /**
         * islocal           : 1
         * isshow            : 1
         * itemname          : 主力进出
         * itemurl           : 31
         * jumptype          : 15
         * logourl           : discover/icon_6
         */
        private String                      islocal;
        private String                      isshow;
        private String                      itemname;
        /**
         * In the sample, itemurl and jumptype hold numbers (31 and 15) although both are Strings,
         * so callers compare them as text.
         */
        private String                      itemurl;
        private String                      jumptype;
        private String                      logourl;

        public String getIslocal() {
            return islocal;
        }

        public void setIslocal(String islocal) {
            this.islocal = islocal;
        }

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getItemurl() {
            return itemurl;
        }

        public void setItemurl(String itemurl) {
            this.itemurl = itemurl;
        }

        public String getJumptype() {
            return jumptype;
        }

        public void setJumptype(String jumptype) {
            this.jumptype = jumptype;
        }

        public String getLogourl() {
            return logourl;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }
    }

    /**
     * An account-opening entry holding only an image reference and a url string.
     */
    public static class OpenAccountBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
