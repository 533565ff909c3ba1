/*
 * Models a response as a tree of plain getter and setter objects: an outer holder with code,
 * message and a DataBean, which carries banner links, tab texts and two HkBean sections reached
 * through getHk and getUs. Each HkBean groups a hot-stock part, a selection part and a subject
 * part, each made of a header with a name and a list of child rows, and some rows nest a further
 * stock list. The header and row classes under HkBean implement MultiItemEntity, so a caller can
 * put headers and rows into one flat list and let a multi-type adapter pick a layout from
 * getItemType; their type numbers 1 to 12 are all distinct, so no two classes clash in such a
 * list. Row classes with a posstion field switch between two item types depending on whether
 * posstion is zero, and their setPosstion returns the object so it can be called inline while that
 * list is built. The UsBean branch mirrors the same three-part shape but reports no item type.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top-level holder. All three fields stay null until set, so a caller must check getData for null
 * before walking into the tree, for example when only code and message were filled in.
 */
public class DayStockListData {

    /**
     * The status is held as a String, not a number, so comparing it with an expected value needs
     * equals, not ==.
     */
    private String code;
    /**
     * Root of the nested payload; every section, header and row below is reached only through this
     * reference.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, which is null if setData was never called.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload for one screen: banner links, title texts and two sections. Both hk and us are typed
     * HkBean, so the same item types, and any code that reads one section, apply to the other as
     * well.
     */
    public static class DataBean {

        /**
         * Primitive int, so when no value is set it stays 0; a caller cannot tell a missing value
         * from an explicit 0.
         */
        private int defaultTab;
        private String desc;
        private HkBean hk;
        /**
         * hkOpenDesc and usOpenDesc are plain strings tied to the hk and us sections by name only;
         * no method here links them to those fields.
         */
        private String hkOpenDesc;
        private String more;
        private String title;
        /**
         * Declared as HkBean rather than UsBean, so getUs yields the MultiItemEntity classes; the
         * UsBean types further down are not reached through this field.
         */
        private HkBean us;
        private String usOpenDesc;
        /**
         * Null until set; the getter returns this same list object, so adding or removing through
         * it changes this DataBean.
         */
        private List<ADLinkData> bannerList;

        public List<ADLinkData> getBannerList() {
            return bannerList;
        }

        public int getDefaultTab() {
            return defaultTab;
        }

        public String getDesc() {
            return desc;
        }

        public HkBean getHk() {
            return hk;
        }

        public String getHkOpenDesc() {
            return hkOpenDesc;
        }

        public String getMore() {
            return more;
        }

        public String getTitle() {
            return title;
        }

        public HkBean getUs() {
            return us;
        }

        public String getUsOpenDesc() {
            return usOpenDesc;
        }

        public void setBannerList(List<ADLinkData> bannerList) {
            this.bannerList = bannerList;
        }

        public void setDefaultTab(int defaultTab) {
            this.defaultTab = defaultTab;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHk(HkBean hk) {
            this.hk = hk;
        }

        public void setHkOpenDesc(String hkOpenDesc) {
            this.hkOpenDesc = hkOpenDesc;
        }

        public void setMore(String more) {
            this.more = more;

        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUs(HkBean us) {
            this.us = us;
        }

        public void setUsOpenDesc(String usOpenDesc) {
            this.usOpenDesc = usOpenDesc;
        }


        /**
         * Section holder with three parts. Each part is both a header item, through its own
         * getItemType, and a container of child rows, so a caller building a flat list can add a
         * header and then its rows in order.
         */
        public static class HkBean {

            private HotStockBean hotStock;
            private SelectionBean selection;
            private SubjectBean subject;
            /**
             * Primitive int that stays 0 when never set.
             */
            private int update;

            public HotStockBean getHotStock() {
                return hotStock;
            }

            public SelectionBean getSelection() {
                return selection;
            }

            public SubjectBean getSubject() {
                return subject;
            }

            public int getUpdate() {
                return update;
            }

            public void setHotStock(HotStockBean hotStock) {
                this.hotStock = hotStock;
            }

            public void setSelection(SelectionBean selection) {
                this.selection = selection;
            }

            public void setSubject(SubjectBean subject) {
                this.subject = subject;
            }

            public void setUpdate(int update) {
                this.update = update;
            }

            /**
             * Header of the hot-stock part with item type 1; its rows are StockListBean items,
             * which always report type 2.
             */
            public static class HotStockBean implements MultiItemEntity {
                /**
                 * Must stay different from every other ITEM_TYPE and ITEM_TYPE_ONE in this file,
                 * which use 2 to 12, so a shared adapter still maps each number to exactly one
                 * class.
                 */
                public static final int ITEM_TYPE = 1;

                private String name;
                /**
                 * Null until set, so a for-each loop over getStockList throws NullPointerException
                 * when no list was stored.
                 */
                private List<StockListBean> stockList;

                public String getName() {
                    return name;
                }

                public List<StockListBean> getStockList() {
                    return stockList;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStockList(List<StockListBean> stockList) {
                    this.stockList = stockList;
                }

                @Override
                public int getItemType() {
                    // Returns a constant, so every HotStockBean reports the same type whatever its
                    // name or list holds.
                    return ITEM_TYPE;
                }

                /**
                 * Row of the hot-stock part. Unlike the selection and subject rows it has no
                 * posstion field, so its item type is fixed at 2 and cannot switch to a second
                 * value.
                 */
                public static class StockListBean implements MultiItemEntity {
                    public static final int ITEM_TYPE = 2;

                    private int innerCode;
                    private String introlInfo;
                    /**
                     * Kept as a raw int; this class attaches no meaning to its values and does no
                     * range check.
                     */
                    private int market;
                    /**
                     * rate and rateTitle are strings passed through unchanged; nothing here parses
                     * or formats them, so a caller that needs a number must parse it and handle
                     * bad text itself.
                     */
                    private String rate;
                    private String rateTitle;
                    private String stockCode;
                    private String stockName;
                    /**
                     * Primitive int, so it reads 0 when never set.
                     */
                    private int leverage;

                    public int getInnerCode() {
                        return innerCode;
                    }

                    public String getIntrolInfo() {
                        return introlInfo;
                    }

                    public int getLeverage() {
                        return leverage;
                    }

                    public int getMarket() {
                        return market;
                    }

                    public String getRate() {
                        return rate;
                    }

                    public String getRateTitle() {
                        return rateTitle;
                    }

                    public String getStockCode() {
                        return stockCode;
                    }

                    public String getStockName() {
                        return stockName;
                    }

                    public void setInnerCode(int innerCode) {
                        this.innerCode = innerCode;
                    }

                    public void setIntrolInfo(String introlInfo) {
                        this.introlInfo = introlInfo;
                    }

                    public void setLeverage(int leverage) {
                        this.leverage = leverage;
                    }

                    public void setMarket(int market) {
                        this.market = market;
                    }

                    public void setRate(String rate) {
                        this.rate = rate;
                    }

                    public void setRateTitle(String rateTitle) {
                        this.rateTitle = rateTitle;
                    }

                    public void setStockCode(String stockCode) {
                        this.stockCode = stockCode;
                    }

                    public void setStockName(String stockName) {
                        this.stockName = stockName;
                    }

                    @Override
                    public int getItemType() {
                        // Fixed value with no dependence on any field, unlike the posstion-based
                        // rows below.
                        return ITEM_TYPE;
                    }
                }
            }

            /**
             * Header for the selection section; getItemType reports ITEM_TYPE (8).
             */
            public static class SelectionBean implements MultiItemEntity {
                public static final int ITEM_TYPE = 8;

                private String name;
                /**
                 * Each SelectionListBean can hold its own stockList, giving two row levels under
                 * this header: group rows of type 9 or 11 and stock rows of type 10 or 12.
                 */
                private List<SelectionListBean> selectionList;

                public String getName() {
                    return name;
                }

                public List<SelectionListBean> getSelectionList() {
                    return selectionList;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSelectionList(List<SelectionListBean> selectionList) {
                    this.selectionList = selectionList;
                }

                @Override
                public int getItemType() {
                    // This returns ITEM_TYPE (8), so the constant declared above reaches a
                    // multi-type adapter through this method.
                    return ITEM_TYPE;
                }

                /**
                 * Group row in the selection part. getItemType chooses between two constants by
                 * posstion: 0 gives 9, and every other value, negatives included, gives 11.
                 */
                public static class SelectionListBean implements MultiItemEntity {
                    /**
                     * ITEM_TYPE applies when posstion is 0 and ITEM_TYPE_ONE for any other
                     * posstion; a new value for either must avoid the other numbers already used
                     * in this file.
                     */
                    public static final int ITEM_TYPE = 9;
                    public static final int ITEM_TYPE_ONE = 11;

                    private int id;
                    /**
                     * Typed as Object, unlike the String memo of SubjectListBean, so a reader has
                     * to check its runtime type before casting.
                     */
                    private Object memo;
                    private String name;
                    private List<StockListBeanX> stockList;
                    /**
                     * Only setPosstion writes this field; as an int it starts at 0, so a row never
                     * given a position reports ITEM_TYPE (9).
                     */
                    private int posstion;
                    private int mainid;

                    public int getId() {
                        return id;
                    }

                    @Override
                    public int getItemType() {
                        // Example: after setPosstion(0) this returns 9; after setPosstion(2) it
                        // returns 11. Only equality with zero is tested, so -1 also yields 11.
                        return posstion == 0 ? ITEM_TYPE : ITEM_TYPE_ONE;
                    }

                    public int getMainid() {
                        return mainid;
                    }

                    public Object getMemo() {
                        return memo;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getPosstion() {
                        return posstion;
                    }

                    public List<StockListBeanX> getStockList() {
                        return stockList;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setMainid(int mainid) {
                        this.mainid = mainid;
                    }

                    public void setMemo(Object memo) {
                        this.memo = memo;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * Returns this instead of void so a caller can write
                     * list.add(row.setPosstion(i)); since the type is computed on each call, the
                     * new value shows on the next getItemType.
                     */
                    public SelectionListBean setPosstion(int posstion) {
                        this.posstion = posstion;
                        return this;
                    }

                    public void setStockList(List<StockListBeanX> stockList) {
                        this.stockList = stockList;
                    }

                    /**
                     * Stock row nested under a SelectionListBean. Besides posstion it stores
                     * parentPosition and the last-item flag, and nothing here derives any of them
                     * from a list, so whoever builds the list must set all three.
                     */
                    public static class StockListBeanX implements MultiItemEntity {
                        public static final int ITEM_TYPE = 10;
                        public static final int ITEM_TYPE_ONE = 12;

                        /**
                         * dayMaxIncome, price and rate are strings kept exactly as set; no
                         * arithmetic or formatting happens in this class.
                         */
                        private String dayMaxIncome;
                        private int innerCode;
                        private int leverage;
                        private int market;
                        private String price;
                        private String stockCode;
                        private String stockName;
                        /**
                         * Boolean field named isLastItem, read through isLastItem() and written
                         * through setLastItem(boolean). It starts false, so rows never flagged all
                         * read as not last.
                         */
                        private boolean isLastItem;
                        private int posstion;
                        private String rate;
                        /**
                         * Starts at 0; nothing here keeps it in step with the posstion of the
                         * parent SelectionListBean, so reordering rows means resetting both
                         * values.
                         */
                        private int parentPosition;

                        public String getDayMaxIncome() {
                            return dayMaxIncome;
                        }

                        public int getInnerCode() {
                            return innerCode;
                        }

                        @Override
                        public int getItemType() {
                            // posstion 0 gives 10 and any other value gives 12; the zero test is
                            // the same one SelectionListBean uses, but with different numbers.
                            return posstion == 0 ? ITEM_TYPE : ITEM_TYPE_ONE;
                        }

                        public int getLeverage() {
                            return leverage;
                        }

                        public int getMarket() {
                            return market;
                        }

                        public int getParentPosition() {
                            return parentPosition;
                        }

                        public int getPosstion() {
                            return posstion;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public String getRate() {
                            return rate;
                        }

                        public String getStockCode() {
                            return stockCode;
                        }

                        public String getStockName() {
                            return stockName;
                        }

                        public boolean isLastItem() {
                            return isLastItem;
                        }

                        public void setDayMaxIncome(String dayMaxIncome) {
                            this.dayMaxIncome = dayMaxIncome;
                        }

                        public void setInnerCode(int innerCode) {
                            this.innerCode = innerCode;
                        }

                        public void setLastItem(boolean lastItem) {
                            // The parameter is lastItem while the field is isLastItem; this setter
                            // is the only method that changes that flag.
                            isLastItem = lastItem;
                        }

                        public void setLeverage(int leverage) {
                            this.leverage = leverage;
                        }

                        public void setMarket(int market) {
                            this.market = market;
                        }

                        public void setParentPosition(int parentPosition) {
                            this.parentPosition = parentPosition;
                        }

                        /**
                         * Chainable like SelectionListBean.setPosstion; the returned object is
                         * this same row, so the call changes the row already in any list.
                         */
                        public StockListBeanX setPosstion(int posstion) {
                            this.posstion = posstion;
                            return this;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public void setRate(String rate) {
                            this.rate = rate;
                        }

                        public void setStockCode(String stockCode) {
                            this.stockCode = stockCode;
                        }

                        public void setStockName(String stockName) {
                            this.stockName = stockName;
                        }
                    }
                }
            }

            /**
             * Header of the subject part with type 3. It mirrors SelectionBean: SubjectListBean
             * group rows report 4 or 6, and their StockListBeanXX stock rows report 5 or 7.
             */
            public static class SubjectBean implements MultiItemEntity {
                public static final int ITEM_TYPE = 3;

                private String name;
                /**
                 * Null until set, so iterating it without a null check throws
                 * NullPointerException.
                 */
                private List<SubjectListBean> subjectList;

                public String getName() {
                    return name;
                }

                public List<SubjectListBean> getSubjectList() {
                    return subjectList;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSubjectList(List<SubjectListBean> subjectList) {
                    this.subjectList = subjectList;
                }

                @Override
                public int getItemType() {
                    return ITEM_TYPE;
                }

                /**
                 * Same position rule as SelectionListBean, but memo here is a String and the two
                 * types are 4 and 6.
                 */
                public static class SubjectListBean implements MultiItemEntity {
                    public static final int ITEM_TYPE = 4;
                    public static final int ITEM_TYPE_ONE = 6;

                    private int id;
                    private String memo;
                    private String name;
                    private List<StockListBeanXX> stockList;
                    /**
                     * Starts at 0, so until setPosstion is called this row reports ITEM_TYPE.
                     */
                    private int posstion;
                    private int mainid;

                    public int getId() {
                        return id;
                    }

                    @Override
                    public int getItemType() {
                        // Example: a row whose posstion was never set returns 4; after
                        // setPosstion(1) it returns 6.
                        return posstion == 0 ? ITEM_TYPE : ITEM_TYPE_ONE;
                    }

                    public int getMainid() {
                        return mainid;
                    }

                    public String getMemo() {
                        return memo;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getPosstion() {
                        return posstion;
                    }

                    public List<StockListBeanXX> getStockList() {
                        return stockList;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setMainid(int mainid) {
                        this.mainid = mainid;
                    }

                    public void setMemo(String memo) {
                        this.memo = memo;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * Returns this for chaining; the new value governs the result of the next
                     * getItemType call.
                     */
                    public SubjectListBean setPosstion(int posstion) {
                        this.posstion = posstion;
                        return this;
                    }

                    public void setStockList(List<StockListBeanXX> stockList) {
                        this.stockList = stockList;
                    }


                    /**
                     * Same fields and rules as StockListBeanX, but its types are 5 and 7, so a
                     * stock row of the subject part never shares a type number with one of the
                     * selection part.
                     */
                    public static class StockListBeanXX implements MultiItemEntity {
                        public static final int ITEM_TYPE = 5;
                        public static final int ITEM_TYPE_ONE = 7;

                        private String dayMaxIncome;
                        private int innerCode;
                        private int leverage;
                        private int market;
                        private String price;
                        private String stockCode;
                        private String stockName;
                        private boolean isLastItem;
                        private int posstion;
                        private String rate;
                        /**
                         * Starts at 0 and is only stored; no method here reads the parent
                         * SubjectListBean to fill it.
                         */
                        private int parentPosition;

                        public String getDayMaxIncome() {
                            return dayMaxIncome;
                        }

                        public int getInnerCode() {
                            return innerCode;
                        }

                        @Override
                        public int getItemType() {
                            // posstion 0 gives 5 and any other value gives 7; for example
                            // setPosstion(4) makes this return 7.
                            return posstion == 0 ? ITEM_TYPE : ITEM_TYPE_ONE;
                        }

                        public int getLeverage() {
                            return leverage;
                        }

                        public int getMarket() {
                            return market;
                        }

                        public int getParentPosition() {
                            return parentPosition;
                        }

                        public int getPosstion() {
                            return posstion;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public String getRate() {
                            return rate;
                        }

                        public String getStockCode() {
                            return stockCode;
                        }

                        public String getStockName() {
                            return stockName;
                        }

                        public boolean isLastItem() {
                            return isLastItem;
                        }

                        public void setDayMaxIncome(String dayMaxIncome) {
                            this.dayMaxIncome = dayMaxIncome;
                        }

                        public void setInnerCode(int innerCode) {
                            this.innerCode = innerCode;
                        }

                        public void setLastItem(boolean lastItem) {
                            // Writes the isLastItem field behind isLastItem(); the flag starts
                            // false until this is called.
                            isLastItem = lastItem;
                        }

                        public void setLeverage(int leverage) {
                            this.leverage = leverage;
                        }

                        public void setMarket(int market) {
                            this.market = market;
                        }

                        public void setParentPosition(int parentPosition) {
                            this.parentPosition = parentPosition;
                        }

                        public StockListBeanXX setPosstion(int posstion) {
                            this.posstion = posstion;
                            // Returns this, so setting a position and adding to a list can happen
                            // in one expression.
                            return this;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public void setRate(String rate) {
                            this.rate = rate;
                        }

                        public void setStockCode(String stockCode) {
                            this.stockCode = stockCode;
                        }

                        public void setStockName(String stockName) {
                            this.stockName = stockName;
                        }
                    }
                }
            }
        }

        /**
         * Mirrors the three parts of HkBean with separate classes, but has no update field and no
         * MultiItemEntity, so none of its objects can report an item type to a multi-type adapter.
         */
        public static class UsBean {

            /**
             * Each of these fields is null until set; the getters return the stored references
             * unchanged.
             */
            private HotStockBeanX hotStock;
            private SelectionBeanX selection;
            private SubjectBeanX subject;

            public HotStockBeanX getHotStock() {
                return hotStock;
            }

            public SelectionBeanX getSelection() {
                return selection;
            }

            public SubjectBeanX getSubject() {
                return subject;
            }

            public void setHotStock(HotStockBeanX hotStock) {
                this.hotStock = hotStock;
            }

            public void setSelection(SelectionBeanX selection) {
                this.selection = selection;
            }

            public void setSubject(SubjectBeanX subject) {
                this.subject = subject;
            }

            /**
             * Same name and stockList shape as HotStockBean, without getItemType.
             */
            public static class HotStockBeanX {

                private String name;
                private List<StockListBeanXXX> stockList;

                public String getName() {
                    return name;
                }

                public List<StockListBeanXXX> getStockList() {
                    return stockList;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStockList(List<StockListBeanXXX> stockList) {
                    this.stockList = stockList;
                }

                /**
                 * Matches StockListBean except that it has no leverage field, so it cannot hold
                 * the leverage value a StockListBean carries.
                 */
                public static class StockListBeanXXX {

                    private int innerCode;
                    private String introlInfo;
                    /**
                     * Raw int like the other market fields in this file; no values are checked or
                     * mapped here.
                     */
                    private int market;
                    private String rate;
                    private String rateTitle;
                    private String stockCode;
                    private String stockName;

                    public int getInnerCode() {
                        return innerCode;
                    }

                    public String getIntrolInfo() {
                        return introlInfo;
                    }

                    public int getMarket() {
                        return market;
                    }

                    public String getRate() {
                        return rate;
                    }

                    public String getRateTitle() {
                        return rateTitle;
                    }

                    public String getStockCode() {
                        return stockCode;
                    }

                    public String getStockName() {
                        return stockName;
                    }

                    public void setInnerCode(int innerCode) {
                        this.innerCode = innerCode;
                    }

                    public void setIntrolInfo(String introlInfo) {
                        this.introlInfo = introlInfo;
                    }

                    public void setMarket(int market) {
                        this.market = market;
                    }

                    public void setRate(String rate) {
                        this.rate = rate;
                    }

                    public void setRateTitle(String rateTitle) {
                        this.rateTitle = rateTitle;
                    }

                    public void setStockCode(String stockCode) {
                        this.stockCode = stockCode;
                    }

                    public void setStockName(String stockName) {
                        this.stockName = stockName;
                    }
                }
            }

            /**
             * Counterpart of SelectionBean with no item type; its rows have no posstion or mainid.
             */
            public static class SelectionBeanX {

                private String name;
                private List<SelectionListBeanX> selectionList;

                public String getName() {
                    return name;
                }

                public List<SelectionListBeanX> getSelectionList() {
                    return selectionList;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSelectionList(List<SelectionListBeanX> selectionList) {
                    this.selectionList = selectionList;
                }

                /**
                 * memo is an Object here, as in SelectionListBean, so readers need a type check
                 * before casting.
                 */
                public static class SelectionListBeanX {

                    private int id;
                    private Object memo;
                    private String name;
                    private List<StockListBeanXXXX> stockList;

                    public int getId() {
                        return id;
                    }

                    public Object getMemo() {
                        return memo;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<StockListBeanXXXX> getStockList() {
                        return stockList;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setMemo(Object memo) {
                        this.memo = memo;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setStockList(List<StockListBeanXXXX> stockList) {
                        this.stockList = stockList;
                    }

                    /**
                     * Like StockListBeanX but without rate, posstion, parentPosition or the
                     * last-item flag; only the seven data fields are left.
                     */
                    public static class StockListBeanXXXX {

                        private String dayMaxIncome;
                        private int innerCode;
                        private int leverage;
                        private int market;
                        private String price;
                        private String stockCode;
                        private String stockName;

                        public String getDayMaxIncome() {
                            return dayMaxIncome;
                        }

                        public int getInnerCode() {
                            return innerCode;
                        }

                        public int getLeverage() {
                            return leverage;
                        }

                        public int getMarket() {
                            return market;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public String getStockCode() {
                            return stockCode;
                        }

                        public String getStockName() {
                            return stockName;
                        }

                        public void setDayMaxIncome(String dayMaxIncome) {
                            this.dayMaxIncome = dayMaxIncome;
                        }

                        public void setInnerCode(int innerCode) {
                            this.innerCode = innerCode;
                        }

                        public void setLeverage(int leverage) {
                            this.leverage = leverage;
                        }

                        public void setMarket(int market) {
                            this.market = market;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public void setStockCode(String stockCode) {
                            this.stockCode = stockCode;
                        }

                        public void setStockName(String stockName) {
                            this.stockName = stockName;
                        }
                    }
                }
            }

            /**
             * Counterpart of SubjectBean with no item type and no position fields in its rows.
             */
            public static class SubjectBeanX {

                private String name;
                private List<SubjectListBeanX> subjectList;

                public String getName() {
                    return name;
                }

                public List<SubjectListBeanX> getSubjectList() {
                    return subjectList;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSubjectList(List<SubjectListBeanX> subjectList) {
                    this.subjectList = subjectList;
                }

                /**
                 * memo is a String here, as in SubjectListBean; the row has no posstion, so there
                 * is no type switch.
                 */
                public static class SubjectListBeanX {

                    private int id;
                    private String memo;
                    private String name;
                    private List<StockListBeanXXXXX> stockList;

                    public int getId() {
                        return id;
                    }

                    public String getMemo() {
                        return memo;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<StockListBeanXXXXX> getStockList() {
                        return stockList;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setMemo(String memo) {
                        this.memo = memo;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setStockList(List<StockListBeanXXXXX> stockList) {
                        this.stockList = stockList;
                    }

                    /**
                     * Field for field the same as StockListBeanXXXX, yet a separate type, so a
                     * List of one cannot be assigned to a List of the other without copying each
                     * element.
                     */
                    public static class StockListBeanXXXXX {

                        /**
                         * dayMaxIncome and price are held as strings, as in every other stock row
                         * in this file, and are returned exactly as set.
                         */
                        private String dayMaxIncome;
                        private int innerCode;
                        private int leverage;
                        private int market;
                        private String price;
                        private String stockCode;
                        private String stockName;

                        public String getDayMaxIncome() {
                            return dayMaxIncome;
                        }

                        public int getInnerCode() {
                            return innerCode;
                        }

                        public int getLeverage() {
                            return leverage;
                        }

                        public int getMarket() {
                            return market;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public String getStockCode() {
                            return stockCode;
                        }

                        public String getStockName() {
                            return stockName;
                        }

                        public void setDayMaxIncome(String dayMaxIncome) {
                            this.dayMaxIncome = dayMaxIncome;
                        }

                        public void setInnerCode(int innerCode) {
                            this.innerCode = innerCode;
                        }

                        public void setLeverage(int leverage) {
                            this.leverage = leverage;
                        }

                        public void setMarket(int market) {
                            this.market = market;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public void setStockCode(String stockCode) {
                            this.stockCode = stockCode;
                        }

                        /**
                         * Last setter of the tree; like every setter here it stores the reference
                         * as given without a null check or trimming.
                         */
                        public void setStockName(String stockName) {
                            this.stockName = stockName;
                        }
                    }
                }
            }
        }
    }
}
