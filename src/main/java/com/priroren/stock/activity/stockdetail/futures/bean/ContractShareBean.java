/*
 * Holds a futures quotation response: a code, a message and a DataBean with the underlying target,
 * target prices, a quotation block, trading state and intraday points with their time ranges. The
 * IQuotationData accessors all read from the quotation block alone. Each string accessor returns
 * an empty string when quotation is null, and preClose returns 0 in that case. data itself is
 * dereferenced without a check, so it must be set before any accessor is called. Prices that need
 * integer form go through the rideLevel multiplier in QuotationBean and TimeDataBean.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

import java.math.BigDecimal;

import java.util.List;

public class ContractShareBean implements IQuotationData {

    /**
     * Status code of the response; nothing in this class checks it before the accessors read data.
     */
    private int           code;
    private String        message;
    private DataBean      data;

    /**
     * 参考昨收
     */
    @Override
    public long preClose() {
        // Like the getters below, a missing quotation block gives an empty value (0). The value is
        // scaled and truncated by QuotationBean.getPreCloseL.
        return data.getQuotation()!=null?data.getQuotation().getPreCloseL():0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The empty string only covers a missing quotation block. When the block exists but its open
     * is null, null is returned, so callers still need a null check.
     */
    @Override
    public String open() {
        return data.getQuotation()!=null?data.getQuotation().getOpen():"";
    }

    @Override
    public String low() {
        return data.getQuotation()!=null?data.getQuotation().getLow():"";
    }

    @Override
    public String high() {
        return data.getQuotation()!=null?data.getQuotation().getHigh():"";
    }

    /**
     * last and the other string accessors pass the text through unformatted; no rounding to
     * priceDigits happens here.
     */
    @Override
    public String last() {
        return data.getQuotation()!=null?data.getQuotation().getLast():"";
    }

    @Override
    public String preSettlement() {
        return data.getQuotation()!=null?data.getQuotation().getPreSettlement():"";
    }

    @Override
    public String upDownRate() {
        return data.getQuotation()!=null?data.getQuotation().getUpDownRate():"";
    }

    @Override
    public String upDown() {
        return data.getQuotation()!=null?data.getQuotation().getUpDown():"";
    }

    @Override
    public String openInterestIncr() {
        return data.getQuotation()!=null?data.getQuotation().getOpenInterestIncr():"";
    }

    @Override
    public String volume() {
        // Volume and value are text; summing or comparing them needs a parse by the caller.
        return data.getQuotation()!=null?data.getQuotation().getVolume():"";
    }

    @Override
    public String value() {
        return data.getQuotation()!=null?data.getQuotation().getValue():"";
    }

    @Override
    public String openInterest() {
        return data.getQuotation()!=null?data.getQuotation().getOpenInterest():"";
    }

    /**
     * Response payload. quotation, target, targetPrice and both lists may be null when absent from
     * the response; only quotation is guarded by the outer class.
     */
    public static class DataBean {

        /**
         * Identifies the instrument by code, name, an inner int code and a market int, all passed
         * through unchanged.
         */
        private TargetBean            target;
        /**
         * Holds open, low, high, preClose, last and the change values as strings, but the
         * IQuotationData accessors above read none of them.
         */
        private TargetPriceBean       targetPrice;
        private QuotationBean         quotation;
        /**
         * isTrading and isExpired are ints with no mapping to boolean in this class.
         */
        private int                   isTrading;
        /**
         * Held for callers; nothing in this class uses it to round or format prices.
         */
        private int                   priceDigits;
        private String                localTime;
        private int                   isExpired;
        /**
         * tradeStatus and tradeTip are kept as text; no mapping to states happens here.
         */
        private String                tradeStatus;
        private String                tradeTip;
        /**
         * Intraday points. Each point carries its own rideLevel for getPriceL, so points in one
         * list are scaled by whatever value each one holds.
         */
        private List<TimeDataBean>    timeData;
        /**
         * Time segments given by index, start, end and count; nothing here checks that they agree
         * with timeData.
         */
        private List<TimeRangesBean>  timeRanges;

        public TargetBean getTarget() {
            return target;
        }

        public TargetPriceBean getTargetPrice() {
            return targetPrice;
        }

        public QuotationBean getQuotation() {
            return quotation;
        }

        public int getIsTrading() {
            return isTrading;
        }

        public int getPriceDigits() {
            return priceDigits;
        }

        public String getLocalTime() {
            return localTime;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public String getTradeTip() {
            return tradeTip;
        }

        public List<TimeDataBean> getTimeData() {
            return timeData;
        }

        public List<TimeRangesBean> getTimeRanges() {
            return timeRanges;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public void setTargetPrice(TargetPriceBean targetPrice) {
            this.targetPrice = targetPrice;
        }

        public void setQuotation(QuotationBean quotation) {
            this.quotation = quotation;
        }

        public void setIsTrading(int isTrading) {
            this.isTrading = isTrading;
        }

        public void setPriceDigits(int priceDigits) {
            this.priceDigits = priceDigits;
        }

        public void setLocalTime(String localTime) {
            this.localTime = localTime;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public void setTradeTip(String tradeTip) {
            this.tradeTip = tradeTip;
        }

        public void setTimeData(List<TimeDataBean> timeData) {
            this.timeData = timeData;
        }

        public void setTimeRanges(List<TimeRangesBean> timeRanges) {
            this.timeRanges = timeRanges;
        }

        /**
         * Plain holder of the instrument identity; innerCode and market are ints with no meaning
         * attached in this class.
         */
        public static class TargetBean {

            private String stockCode;
            private String stockName;
            private int    innerCode;
            private int    market;

            public String getStockCode() {
                return stockCode;
            }

            public String getStockName() {
                return stockName;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public int getMarket() {
                return market;
            }

            public void setStockCode(String stockCode) {
                this.stockCode = stockCode;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setMarket(int market) {
                this.market = market;
            }
        }

        /**
         * Every price and change value here is text, unlike QuotationBean.preClose.
         */
        public static class TargetPriceBean {

            private String open;
            private String low;
            private String high;
            private String preClose;
            private String last;
            private String upDownRate;
            private String upDown;

            public String getOpen() {
                return open;
            }

            public String getLow() {
                return low;
            }

            public String getHigh() {
                return high;
            }

            public String getPreClose() {
                return preClose;
            }

            public String getLast() {
                return last;
            }

            public String getUpDownRate() {
                return upDownRate;
            }

            public String getUpDown() {
                return upDown;
            }

            public void setOpen(String open) {
                this.open = open;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public void setPreClose(String preClose) {
                this.preClose = preClose;
            }

            public void setLast(String last) {
                this.last = last;
            }

            public void setUpDownRate(String upDownRate) {
                this.upDownRate = upDownRate;
            }

            public void setUpDown(String upDown) {
                this.upDown = upDown;
            }
        }

        /**
         * Quotation block read by the IQuotationData accessors. preClose is a double so it can be
         * scaled by rideLevel; the other prices stay strings.
         */
        public static class QuotationBean {

            private double   preClose;
            private String   volume;
            /**
             * Starts at 1.0, so when no value is set getPreCloseL only truncates preClose; a value
             * of 0 makes getPreCloseL return 0.
             */
            private double   rideLevel = 1.0;
            private String   value;
            private String   upDownRate;
            private String   upDown;
            private String   preSettlement;
            private String   open;
            private String   low;
            private String   high;
            private String   openInterestIncr;
            private String   openInterest;
            private String   last;

            /**
             * Raw unscaled value; getPreCloseL gives the integer form that preClose() returns.
             */
            public double getPreClose() {
                return preClose;
            }

            /**
             * Multiplies preClose by rideLevel in BigDecimal, using the shortest decimal text of
             * each double, then drops the fraction toward zero. For example, preClose 12.34 and
             * rideLevel 100 give 1234.00, so 1234; with the default 1.0 the result is 12, and -1.5
             * gives -1. A result beyond long range keeps only the low-order bits of the integer
             * part. A NaN or infinite preClose makes BigDecimal.valueOf throw
             * NumberFormatException.
             */
            public long getPreCloseL() {
                return BigDecimal.valueOf(preClose).multiply(BigDecimal.valueOf(rideLevel)).longValue();
            }

            public String getVolume() {
                return volume;
            }

            public double getRideLevel() {
                return rideLevel;
            }

            public String getValue() {
                return value;
            }

            public String getUpDownRate() {
                return upDownRate;
            }

            public String getUpDown() {
                return upDown;
            }

            public String getPreSettlement() {
                return preSettlement;
            }

            public String getOpen() {
                return open;
            }

            public String getLow() {
                return low;
            }

            public String getHigh() {
                return high;
            }

            public String getOpenInterestIncr() {
                return openInterestIncr;
            }

            public String getOpenInterest() {
                return openInterest;
            }

            public String getLast() {
                return last;
            }

            public void setPreClose(double preClose) {
                this.preClose = preClose;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            /**
             * Changes the scale applied by getPreCloseL from the next call on; preClose itself is
             * not altered.
             */
            public void setRideLevel(double rideLevel) {
                this.rideLevel = rideLevel;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setUpDownRate(String upDownRate) {
                this.upDownRate = upDownRate;
            }

            public void setUpDown(String upDown) {
                this.upDown = upDown;
            }

            public void setPreSettlement(String preSettlement) {
                this.preSettlement = preSettlement;
            }

            public void setOpen(String open) {
                this.open = open;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public void setOpenInterestIncr(String openInterestIncr) {
                this.openInterestIncr = openInterestIncr;
            }

            public void setOpenInterest(String openInterest) {
                this.openInterest = openInterest;
            }

            public void setLast(String last) {
                this.last = last;
            }
        }

        /**
         * One intraday point. price is a double so getPriceL can scale it, while value and vol
         * stay as strings.
         */
        public static class TimeDataBean {

            private String value;
            private String vol;
            private double price;
            /**
             * Defaults to 1.0 as in QuotationBean, so an unset multiplier leaves getPriceL equal
             * to the price truncated toward zero.
             */
            private double rideLevel = 1.0;
            private String time;


            public double getPrice() {
                return price;
            }

            /**
             * Same computation as QuotationBean.getPreCloseL. Price 3.456 with rideLevel 1000
             * gives 3456.000, so 3456; with rideLevel 100 it gives 345.600, truncated to 345.
             */
            public long getPriceL() {
                return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(rideLevel)).longValue();
            }

            public double getRideLevel() {
                return rideLevel;
            }

            /**
             * Kept as received text; nothing here parses it or sorts points by it.
             */
            public String getTime() {
                return time;
            }

            public String getValue() {
                return value;
            }

            public String getVol() {
                return vol;
            }


            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Affects only this point's getPriceL result.
             */
            public void setRideLevel(double rideLevel) {
                this.rideLevel = rideLevel;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setVol(String vol) {
                this.vol = vol;
            }
        }

        /**
         * One time segment; start and end are text, and index and count are ints passed through
         * without checks.
         */
        public static class TimeRangesBean {

            private int    index;
            private String start;
            private String end;
            private int    count;

            public int getIndex() {
                return index;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public int getCount() {
                return count;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
