/*
 * Holds history day-trade order details on top of TradeForeignBasicData: an account number, a pack
 * type, a version and a list of order beans. Each HisorderlistBean adapts its fields to
 * AbsShareDayTradeEntity, either returning stored values or delegating to ShareTradeDefaultsKt.
 * Each order bean also carries a list of BslistBean steps. A step holds a time, a type, a change
 * title with two values, an execution title with three values, and a list of FeelistBean title and
 * value pairs. BslistBean and FeelistBean implement Serializable, so they can go through Java
 * serialization.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.io.Serializable;
import java.util.List;

public class ForeignHistoryDetailsDayData extends TradeForeignBasicData {

    private int fundAccount;
    private List<HisorderlistBean> hisorderlist;
    private int packType;
    private int version;

    public int getFundAccount() {
        return fundAccount;
    }

    public List<HisorderlistBean> getHisorderlist() {
        return hisorderlist;
    }

    public int getPackType() {
        return packType;
    }

    public int getVersion() {
        return version;
    }

    public void setFundAccount(int fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setHisorderlist(List<HisorderlistBean> hisorderlist) {
        this.hisorderlist = hisorderlist;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * This bean has the same fields as the one in ForeignHistoryDayData plus bslist. Unlike that
     * bean, it does not implement MultiItemEntity, maps marketASDT to market rather than
     * detailedMarket, and takes incomeASDT from ShareTradeDefaultsKt.getDefaultLabel instead of
     * updown.
     */
    public static class HisorderlistBean implements AbsShareDayTradeEntity {

        /**
         * Capitalized fields are set without this. in their setters because the lower-case
         * parameters do not shadow them, so renaming a field also means editing its setter body.
         */
        private int CloseOrdNo;
        private String ClosePrice;
        private int DayOrderID;
        private String Leverage;

        private String detailedMarket;

        private int innerCode;
        private int isshort;  //多空
        private String keeptime;
        private String market;
        private int OpenOrdNo;

        private String OpenPrice;
        private String stockCode;
        private String stockName;
        private String SureMoney;           // 购买金额
        private String TradeDate;           // 日期
        private String updown;
        private String updownrate;
        /**
         * This is the per-order list of BslistBean steps. It is null until set, so readers must
         * check it before iterating.
         */
        private List<BslistBean> bslist;

        /**
         * Cost and current price go through the getters rather than the fields. If a subclass
         * overrides getOpenPrice or getClosePrice, these results change as well.
         */
        @Override
        public String costASDT() {
            return getOpenPrice();
        }

        @Override
        public String currentPriceASDT() {
            return getClosePrice();
        }

        /**
         * The index value comes from ShareTradeDefaultsKt.getDefaultIndex applied to this bean,
         * not from any field declared here.
         */
        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        public List<BslistBean> getBslist() {
            return bslist;
        }

        public int getCloseOrdNo() {
            return CloseOrdNo;
        }

        public String getClosePrice() {
            return ClosePrice;
        }

        public int getDayOrderID() {
            return DayOrderID;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public int getIsshort() {
            return isshort;
        }

        public String getKeeptime() {
            return keeptime;
        }

        public String getLeverage() {
            return Leverage;
        }

        public String getMarket() {
            return market;
        }

        public int getOpenOrdNo() {
            return OpenOrdNo;
        }

        public String getOpenPrice() {
            return OpenPrice;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSureMoney() {
            return SureMoney;
        }

        public String getTradeDate() {
            return TradeDate;
        }

        public String getUpdown() {
            return updown;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        /**
         * Income is the label from ShareTradeDefaultsKt.getDefaultLabel, so the updown field is
         * reachable only through getUpdown.
         */
        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.getDefaultLabel(this);
        }

        @Override
        public String incomeRateASDT() {
            // The income rate is the raw updownrate string, read directly from the field.
            return updownrate;
        }

        /**
         * String.valueOf on the int field gives "0" when innerCode was never set, never null.
         */
        @Override
        public String innerCodeASDT() {
            return String.valueOf(innerCode);
        }

        @Override
        public String stockCodeASDT() {
            return stockCode;
        }

        @Override
        public String stockNameASDT() {
            return stockName;
        }

        /**
         * This returns market, while detailedMarket is exposed only through getDetailedMarket.
         */
        @Override
        public String marketASDT() {
            return market;
        }

        /**
         * Only isshort == 1 counts as short; 0 and any other value read as not short.
         */
        @Override
        public boolean isShortASDT() {
            return 1 == isshort;
        }

        @Override
        public String leverageMultipleASDT() {
            return getLeverage();
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        /**
         * Trade time comes from keeptime; TradeDate is available only through getTradeDate.
         */
        @Override
        public String tradeTimeASDT() {
            return keeptime;
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        /**
         * This is constant true for every instance, like isDlpASDT, whatever the stored fields
         * hold.
         */
        @Override
        public boolean isHistoryPositionASDT() {
            return true;
        }

        /**
         * The hidden state is computed by ShareTradeDefaultsKt.isDefaultHidden from this bean and
         * is not stored.
         */
        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public boolean isDlpASDT() {
            return true;
        }

        public void setBslist(List<BslistBean> bslist) {
            this.bslist = bslist;
        }

        public void setCloseOrdNo(int closeOrdNo) {
            CloseOrdNo = closeOrdNo;
        }

        public void setClosePrice(String closePrice) {
            ClosePrice = closePrice;
        }

        public void setDayOrderID(int dayOrderID) {
            DayOrderID = dayOrderID;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsshort(int isshort) {
            this.isshort = isshort;
        }

        public void setKeeptime(String keeptime) {
            this.keeptime = keeptime;
        }

        public void setLeverage(String leverage) {
            Leverage = leverage;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setOpenOrdNo(int openOrdNo) {
            OpenOrdNo = openOrdNo;
        }

        public void setOpenPrice(String openPrice) {
            OpenPrice = openPrice;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSureMoney(String sureMoney) {
            SureMoney = sureMoney;
        }

        public void setTradeDate(String tradeDate) {
            TradeDate = tradeDate;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }

        /**
         * One step of an order. bstime and bstype describe the step, the Change pair and the Exe
         * triple hold its values, and Feelist holds its fee lines. It is Serializable, so it can
         * go through Java serialization together with its fee list.
         */
        public static class BslistBean implements Serializable {

            private String bstime;      //委托时间或成交时间
            private String bstype;      //委托类型或成交类型
            private String titleChange; // 修改委托标题
            /**
             * Nothing in this class links titleChange to its two values or titleExe to its three,
             * so pairing them is left to the callers.
             */
            private String valueChange1;

            //修改委托
            private String valueChange2;
            private String titleExe;    // 标题头
            private String valueExe1;

            //成交
            private String valueExe2;
            private String valueExe3;
            /**
             * The field name is capitalized, and the setter parameter uses the same capitalized
             * name, so the setter needs this. to assign the field.
             */
            private List<FeelistBean> Feelist;

            public String getBstime() {
                return bstime;
            }

            public String getBstype() {
                return bstype;
            }

            public List<FeelistBean> getFeelist() {
                return Feelist;
            }

            public String getTitleChange() {
                return titleChange;
            }

            public String getTitleExe() {
                return titleExe;
            }

            public String getValueChange1() {
                return valueChange1;
            }

            public String getValueChange2() {
                return valueChange2;
            }

            public String getValueExe1() {
                return valueExe1;
            }

            public String getValueExe2() {
                return valueExe2;
            }

            public String getValueExe3() {
                return valueExe3;
            }

            public void setBstime(String bstime) {
                this.bstime = bstime;
            }

            public void setBstype(String bstype) {
                this.bstype = bstype;
            }

            public void setFeelist(List<FeelistBean> Feelist) {
                this.Feelist = Feelist;
            }

            public void setTitleChange(String titleChange) {
                this.titleChange = titleChange;
            }

            public void setTitleExe(String titleExe) {
                this.titleExe = titleExe;
            }

            public void setValueChange1(String valueChange1) {
                this.valueChange1 = valueChange1;
            }

            public void setValueChange2(String valueChange2) {
                this.valueChange2 = valueChange2;
            }

            public void setValueExe1(String valueExe1) {
                this.valueExe1 = valueExe1;
            }

            public void setValueExe2(String valueExe2) {
                this.valueExe2 = valueExe2;
            }

            public void setValueExe3(String valueExe3) {
                this.valueExe3 = valueExe3;
            }

            /**
             * Holds one fee line as a title and value pair, both plain strings that are not
             * parsed. It is Serializable like its outer BslistBean, so a whole fee list can be
             * serialized.
             */
            public static class FeelistBean implements Serializable {

                private String titleFee;
                private String titleValue;

                public String getTitleFee() {
                    return titleFee;
                }

                public String getTitleValue() {
                    return titleValue;
                }

                public void setTitleFee(String titleFee) {
                    this.titleFee = titleFee;
                }

                public void setTitleValue(String titleValue) {
                    this.titleValue = titleValue;
                }
            }
        }
    }
}
