/*
 * Holds a trading snapshot split by market: an outer int code, a message string and a DataBean.
 * The DataBean carries separate hk, sh and us account beans, a total bean and two double rates.
 * Each of the three market beans keeps a list of the shared PositionListBean type, so one row
 * class serves positions in all of them. Every class is a plain JavaBean with no logic, amounts
 * are held as strings, and fields keep Java defaults until set. Callers go from getData() to a
 * market bean and then to getPositionList(), checking each reference for null.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * Outer level; code and message can be read even while data is null.
 */
public class AllAccountTradeTjzBean {
    /**
     * Defaults to 0 when not set.
     */
    private int code;
    /**
     * Null until setData runs.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The four account beans are independent references; any of them may be null while the others
     * are set, since nothing here requires all four.
     */
    public static class DataBean {
        private HkStockAccountBean hkStockAccount;
        private ShStockAccountBean shStockAccount;
        private TotalAccountBean totalAccount;
        private UsStockAccountBean usStockAccount;
        /**
         * Doubles, unlike the string amounts below; both read 0.0 when never set.
         */
        private double usdToCny;
        private double usdToHkd;

        public HkStockAccountBean getHkStockAccount() {
            return this.hkStockAccount;
        }

        public ShStockAccountBean getShStockAccount() {
            return this.shStockAccount;
        }

        public TotalAccountBean getTotalAccount() {
            return this.totalAccount;
        }

        public UsStockAccountBean getUsStockAccount() {
            return this.usStockAccount;
        }

        public double getUsdToCny() {
            return this.usdToCny;
        }

        public double getUsdToHkd() {
            return this.usdToHkd;
        }

        /**
         * Stores the reference as passed, null included, without copying.
         */
        public void setHkStockAccount(HkStockAccountBean hkStockAccountBean) {
            this.hkStockAccount = hkStockAccountBean;
        }

        public void setShStockAccount(ShStockAccountBean shStockAccountBean) {
            this.shStockAccount = shStockAccountBean;
        }

        public void setTotalAccount(TotalAccountBean totalAccountBean) {
            this.totalAccount = totalAccountBean;
        }

        public void setUsStockAccount(UsStockAccountBean usStockAccountBean) {
            this.usStockAccount = usStockAccountBean;
        }

        public void setUsdToCny(double usdToCny) {
            this.usdToCny = usdToCny;
        }

        public void setUsdToHkd(double usdToHkd) {
            this.usdToHkd = usdToHkd;
        }

        /**
         * One position row, used by the positionList of each of the three market beans. Twelve of
         * its 14 fields are strings; the other two are the boolean isHide and the int isShort.
         */
        public static class PositionListBean {
            /**
             * Quantities and prices such as available, cost, qty and nowPrice are strings, so
             * arithmetic needs parsing first: "100" parses, while null or non-numeric text makes
             * Integer.parseInt or Double.parseDouble throw.
             */
            private String available;
            private String cost;
            /**
             * A second market text field next to market; this class stores both as given and does
             * not check that they agree.
             */
            private String detailMarket;
            private String innerCode;
            /**
             * Because the accessor is isHide() and the setter is setHide(), JavaBeans
             * introspection exposes this boolean as the property hide, not isHide.
             */
            private boolean isHide;
            /**
             * An int, unlike isHide; stored unchanged, with 0 as the default when unset.
             */
            private int isShort;
            private String market;
            private String nowPrice;
            private String profit;
            private String profitRate;
            private String qty;
            private String stockName;
            private String stockValue;
            private String symbol;

            public String getAvailable() {
                return this.available;
            }

            public String getCost() {
                return this.cost;
            }

            public String getDetailMarket() {
                return this.detailMarket;
            }

            public String getInnerCode() {
                return this.innerCode;
            }

            public int getIsShort() {
                return this.isShort;
            }

            public String getMarket() {
                return this.market;
            }

            public String getNowPrice() {
                return this.nowPrice;
            }

            public String getProfit() {
                return this.profit;
            }

            public String getProfitRate() {
                return this.profitRate;
            }

            public String getQty() {
                return this.qty;
            }

            public String getStockName() {
                return this.stockName;
            }

            public String getStockValue() {
                return this.stockValue;
            }

            public String getSymbol() {
                return this.symbol;
            }

            /**
             * Boolean getter form for isHide; it pairs with setHide below.
             */
            public boolean isHide() {
                return this.isHide;
            }

            public void setAvailable(String available) {
                this.available = available;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setDetailMarket(String detailMarket) {
                this.detailMarket = detailMarket;
            }

            /**
             * Named setHide to match the hide property that isHide() reads.
             */
            public void setHide(boolean isHide) {
                this.isHide = isHide;
            }

            public void setInnerCode(String innerCode) {
                this.innerCode = innerCode;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setStockValue(String stockValue) {
                this.stockValue = stockValue;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }
        }

        /**
         * Nine fields: day and overall profit with their percents, stockElv, riskRate with its
         * warning text, an int isOpen and the position list. UsStockAccountBean declares the same
         * nine, and HkStockAccountBean the same minus isOpen.
         */
        public static class ShStockAccountBean {
            private String dayStockProfit;
            private String dayStockProfitPercent;
            /**
             * An int that defaults to 0 when unset; code that treats 0 as a state cannot tell it
             * from a missing value here.
             */
            private int isOpen;
            /**
             * Null until setPositionList runs. The getter returns this same list, so changes made
             * through it alter the bean, and an empty list is distinct from null.
             */
            private List<PositionListBean> positionList;
            /**
             * riskRate and riskRateWarnText are separate strings; setting one leaves the other as
             * it was.
             */
            private String riskRate;
            private String riskRateWarnText;
            private String stockElv;
            private String stockProfit;
            private String stockProfitPercent;

            public String getDayStockProfit() {
                return this.dayStockProfit;
            }

            public String getDayStockProfitPercent() {
                return this.dayStockProfitPercent;
            }

            public int getIsOpen() {
                return this.isOpen;
            }

            public List<PositionListBean> getPositionList() {
                return this.positionList;
            }

            public String getRiskRate() {
                return this.riskRate;
            }

            public String getRiskRateWarnText() {
                return this.riskRateWarnText;
            }

            public String getStockElv() {
                return this.stockElv;
            }

            public String getStockProfit() {
                return this.stockProfit;
            }

            public String getStockProfitPercent() {
                return this.stockProfitPercent;
            }

            public void setDayStockProfit(String dayStockProfit) {
                this.dayStockProfit = dayStockProfit;
            }

            public void setDayStockProfitPercent(String dayStockProfitPercent) {
                this.dayStockProfitPercent = dayStockProfitPercent;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            /**
             * Keeps the caller's list, so after the call both share the same contents.
             */
            public void setPositionList(List<PositionListBean> list) {
                this.positionList = list;
            }

            public void setRiskRate(String riskRate) {
                this.riskRate = riskRate;
            }

            public void setRiskRateWarnText(String riskRateWarnText) {
                this.riskRateWarnText = riskRateWarnText;
            }

            public void setStockElv(String stockElv) {
                this.stockElv = stockElv;
            }

            public void setStockProfit(String stockProfit) {
                this.stockProfit = stockProfit;
            }

            public void setStockProfitPercent(String stockProfitPercent) {
                this.stockProfitPercent = stockProfitPercent;
            }
        }

        /**
         * Same shape as ShStockAccountBean but a distinct type, so an instance of one cannot be
         * passed where the other is expected, even though every field matches.
         */
        public static class UsStockAccountBean {
            private String dayStockProfit;
            private String dayStockProfitPercent;
            /**
             * Same int field as in ShStockAccountBean; each bean keeps its own value.
             */
            private int isOpen;
            private List<PositionListBean> positionList;
            private String riskRate;
            private String riskRateWarnText;
            private String stockElv;
            private String stockProfit;
            private String stockProfitPercent;

            public String getDayStockProfit() {
                return this.dayStockProfit;
            }

            public String getDayStockProfitPercent() {
                return this.dayStockProfitPercent;
            }

            public int getIsOpen() {
                return this.isOpen;
            }

            public List<PositionListBean> getPositionList() {
                return this.positionList;
            }

            public String getRiskRate() {
                return this.riskRate;
            }

            public String getRiskRateWarnText() {
                return this.riskRateWarnText;
            }

            public String getStockElv() {
                return this.stockElv;
            }

            public String getStockProfit() {
                return this.stockProfit;
            }

            public String getStockProfitPercent() {
                return this.stockProfitPercent;
            }

            public void setDayStockProfit(String dayStockProfit) {
                this.dayStockProfit = dayStockProfit;
            }

            public void setDayStockProfitPercent(String dayStockProfitPercent) {
                this.dayStockProfitPercent = dayStockProfitPercent;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public void setPositionList(List<PositionListBean> list) {
                this.positionList = list;
            }

            public void setRiskRate(String riskRate) {
                this.riskRate = riskRate;
            }

            public void setRiskRateWarnText(String riskRateWarnText) {
                this.riskRateWarnText = riskRateWarnText;
            }

            public void setStockElv(String stockElv) {
                this.stockElv = stockElv;
            }

            public void setStockProfit(String stockProfit) {
                this.stockProfit = stockProfit;
            }

            public void setStockProfitPercent(String stockProfitPercent) {
                this.stockProfitPercent = stockProfitPercent;
            }
        }

        /**
         * Declares no isOpen field, so code that reads isOpen across the three market beans has no
         * value to read here and must branch on the type.
         */
        public static class HkStockAccountBean {
            private String dayStockProfit;
            private String dayStockProfitPercent;
            /**
             * Same PositionListBean element type as the other market lists; null when never set.
             */
            private List<PositionListBean> positionList;
            private String riskRate;
            private String riskRateWarnText;
            private String stockElv;
            private String stockProfit;
            private String stockProfitPercent;

            public String getDayStockProfit() {
                return this.dayStockProfit;
            }

            public String getDayStockProfitPercent() {
                return this.dayStockProfitPercent;
            }

            public List<PositionListBean> getPositionList() {
                return this.positionList;
            }

            public String getRiskRate() {
                return this.riskRate;
            }

            public String getRiskRateWarnText() {
                return this.riskRateWarnText;
            }

            public String getStockElv() {
                return this.stockElv;
            }

            public String getStockProfit() {
                return this.stockProfit;
            }

            public String getStockProfitPercent() {
                return this.stockProfitPercent;
            }

            public void setDayStockProfit(String dayStockProfit) {
                this.dayStockProfit = dayStockProfit;
            }

            public void setDayStockProfitPercent(String dayStockProfitPercent) {
                this.dayStockProfitPercent = dayStockProfitPercent;
            }

            /**
             * Keeps the list reference passed in, null included.
             */
            public void setPositionList(List<PositionListBean> list) {
                this.positionList = list;
            }

            public void setRiskRate(String riskRate) {
                this.riskRate = riskRate;
            }

            public void setRiskRateWarnText(String riskRateWarnText) {
                this.riskRateWarnText = riskRateWarnText;
            }

            public void setStockElv(String stockElv) {
                this.stockElv = stockElv;
            }

            public void setStockProfit(String stockProfit) {
                this.stockProfit = stockProfit;
            }

            public void setStockProfitPercent(String stockProfitPercent) {
                this.stockProfitPercent = stockProfitPercent;
            }
        }

        /**
         * A separate class from AccountTradeTabData.DataBean.TotalAccountBean despite the shared
         * simple name. This one has four fields and no totalAf, so code using both must import or
         * qualify them to keep them apart.
         */
        public static class TotalAccountBean {
            /**
             * Kept as a String, so the id text is returned exactly as stored.
             */
            private String fundAccountId;
            /**
             * The getter and setter are getToltalElv and setToltalElv, so JavaBeans property
             * lookup sees this property as toltalElv.
             */
            private String toltalElv;
            private String totalProfit;
            /**
             * A separate string from totalProfit; nothing here computes one from the other, so
             * they match only if callers keep both setters in step.
             */
            private String totalProfitPercent;

            public String getFundAccountId() {
                return this.fundAccountId;
            }

            public String getToltalElv() {
                return this.toltalElv;
            }

            public String getTotalProfit() {
                return this.totalProfit;
            }

            public String getTotalProfitPercent() {
                return this.totalProfitPercent;
            }

            public void setFundAccountId(String fundAccountId) {
                this.fundAccountId = fundAccountId;
            }

            public void setToltalElv(String toltalElv) {
                this.toltalElv = toltalElv;
            }

            public void setTotalProfit(String totalProfit) {
                this.totalProfit = totalProfit;
            }

            public void setTotalProfitPercent(String totalProfitPercent) {
                this.totalProfitPercent = totalProfitPercent;
            }
        }
    }
}
