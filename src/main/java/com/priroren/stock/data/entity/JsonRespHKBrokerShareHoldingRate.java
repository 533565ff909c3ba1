/*
 * Holds a response with a code and message around a DataBean that describes one stock (symbol,
 * name, price and change fields, two update texts) and a list of ListBean entries, each giving a
 * participant ID, short name, rate and two int flags. All three levels implement Serializable. The
 * outer class also overrides toString to return JsonUtil.toJson(this), so logging or concatenating
 * an instance gives that utility's output instead of the default class-name-and-hash text.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.util.JsonUtil;

import java.io.Serializable;
import java.util.List;

public class JsonRespHKBrokerShareHoldingRate implements Serializable {

    /**
     * code reads 0 when never set.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    /**
     * Only the outer class overrides toString; DataBean and ListBean keep Object's default
     * toString when printed on their own.
     */
    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
    public static class DataBean implements Serializable {

        private int detailMarket;
        private int innerCode;
        /**
         * isDelay is an int flag with no range check, and it reads 0 when never set.
         */
        private int isDelay;
        /**
         * nowPrice, upDown and upDownRate are Strings, kept with whatever sign or precision they
         * were given; nothing here rounds or parses them.
         */
        private String nowPrice;
        private String stockName;
        private String symbol;
        private String upDown;
        private String upDownRate;
        private String updateDateContent;
        private String updateDateIntroduction;
        /**
         * The list is held by reference and may be null; it is not copied on get or set.
         */
        private List<ListBean> list;

        public int getDetailMarket() {
            return detailMarket;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public int getIsDelay() {
            return isDelay;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getUpDown() {
            return upDown;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public String getUpdateDateContent() {
            return updateDateContent;
        }

        public String getUpdateDateIntroduction() {
            return updateDateIntroduction;
        }

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsDelay(int isDelay) {
            this.isDelay = isDelay;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        public void setUpdateDateContent(String updateDateContent) {
            this.updateDateContent = updateDateContent;
        }

        public void setUpdateDateIntroduction(String updateDateIntroduction) {
            this.updateDateIntroduction = updateDateIntroduction;
        }

        public static class ListBean implements Serializable {

            /**
             * isSponsor and isStabilizer are ints, not booleans, and they default to 0; any
             * integer is accepted.
             */
            private int isSponsor;
            private int isStabilizer;
            /**
             * Because participantID is a String, leading zeros are kept: "0123" stays "0123" and
             * does not become 123.
             */
            private String participantID;
            /**
             * rate is stored as text; it needs parsing before any arithmetic.
             */
            private String rate;
            private String shortName;

            public int getIsSponsor() {
                return isSponsor;
            }

            public int getIsStabilizer() {
                return isStabilizer;
            }

            public String getParticipantID() {
                return participantID;
            }

            public String getRate() {
                return rate;
            }

            public String getShortName() {
                return shortName;
            }

            public void setIsSponsor(int isSponsor) {
                this.isSponsor = isSponsor;
            }

            public void setIsStabilizer(int isStabilizer) {
                this.isStabilizer = isStabilizer;
            }

            public void setParticipantID(String participantID) {
                this.participantID = participantID;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }
        }
    }
}
