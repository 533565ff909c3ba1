/*
 * Carries a quantization chat reply: desc lists the title blocks (title, intro, date), and
 * stockList lists the stocks, each with its name, code, prices, rate, market, time, inner code and
 * a list of KeyValueData items. Both nested types have only getters and keep every value as a
 * String, so numbers must be parsed by the caller.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * ChatQuantizationResponse as the server sends it; the fields are named as in its JSON.
 */
public class ChatQuantizationResponse {
    /**
     * Either list is null when not set.
     */
    private List<ChatQuantizationResponse.QuantizationTitle> desc;
    private List<QuantizationStock> stockList;

    public List<ChatQuantizationResponse.QuantizationTitle> getDesc() {
        return desc;
    }

    public List<QuantizationStock> getStockList() {
        return stockList;
    }

    public static class QuantizationStock {
        private String stockName;

        public String getStockName() {
            return stockName;
        }
        private String stockCode;

        public String getStockCode() {
            return stockCode;
        }
        /**
         * nowPrice, updownPrice and updownRate are text, not numbers.
         */
        private String nowPrice;

        public String getNowPrice() {
            return nowPrice;
        }
        private String updownPrice;

        public String getUpdownPrice() {
            return updownPrice;
        }
        private String updownRate;

        public String getUpdownRate() {
            return updownRate;
        }
        /**
         * Null when the stock has no items.
         */
        private List<KeyValueData> items;

        public List<KeyValueData> getItems() {
            return items;
        }
        /**
         * A String, not a boolean; getIsCheck returns the raw text.
         */
        private String isCheck;

        public String getIsCheck() {
            return isCheck;
        }
        private String innerCode;

        public String getInnerCode() {
            return innerCode;
        }
        private String time;

        public String getTime() {
            return time;
        }
        private String market;

        public String getMarket() {
            return market;
        }
    }

    public static class QuantizationTitle {
        private String title;

        public String getTitle() {
            return title;
        }
        private String intro;

        public String getIntro() {
            return intro;
        }
        /**
         * Kept as text with no date type.
         */
        private String date;

        public String getDate() {
            return date;
        }
    }
}
