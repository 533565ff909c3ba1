/*
 * Holds one response listing positions together with its status: error_no and error_info report
 * the outcome, totalMarketValue and totalValueText summarise, and data carries one DataBean per
 * stock. The class only stores what a caller sets; it never computes the total from the list or
 * checks that the two agree. In the sample, the two marketValue entries 1583 and 502.8 add up to
 * the listed total 2085.8. That relation holds only if the producer of the data keeps it.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * error_no is an int, so if it is never set it reads as 0, the same value the sample pairs with a
 * success message; error_no alone therefore cannot separate an unset code from that outcome.
 */
public class GivePositionData {

    /**
     * error_no : 0
     * data : [{"symbol":"US.AAPL","beforetradingstatus":"休市","innerCode":"660196","stockName":"苹果/APPLE","market":"US","marketValue":"1583","nowv":"1465","quantity":"500","detailedMarket":"美股","expectGiveTime":"预计01-02 闭市后赠送"},{"symbol":"US.FB","beforetradingstatus":"休市","innerCode":"680440","stockName":"Facebook-A","market":"US","marketValue":"502.8","nowv":"139.68","quantity":"500","detailedMarket":"美股","expectGiveTime":"预计01-02 闭市后赠送","rewardTitle":"已预估赠送福利","rewardTip":"（预览赠送福利有可能存在与实际赠送福利略有差异）"}]
     * totalMarketValue : 2085.8
     * totalValueText : （预估赠送福利总金额：约2086.00美元）
     * error_info : 成功
     */

    private int error_no;
    private String totalMarketValue;
    private String totalValueText;
    private String error_info;
    /**
     * setData stores the given list reference and getData returns that same reference, so changes
     * made through either are seen by the holder. data stays null until set, so iterate only after
     * a null check.
     */
    private List<DataBean> data;

    public int getError_no() {
        return error_no;
    }

    public void setError_no(int error_no) {
        this.error_no = error_no;
    }

    public String getTotalMarketValue() {
        return totalMarketValue;
    }

    public void setTotalMarketValue(String totalMarketValue) {
        this.totalMarketValue = totalMarketValue;
    }

    public String getTotalValueText() {
        return totalValueText;
    }

    public void setTotalValueText(String totalValueText) {
        this.totalValueText = totalValueText;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean describes one stock entry. All twelve of its fields are Strings, including
     * marketValue, nowv and quantity, so any arithmetic on them needs parsing first.
     */
    public static class DataBean {
        /**
         * symbol : US.AAPL
         * beforetradingstatus : 休市
         * innerCode : 660196
         * stockName : 苹果/APPLE
         * market : US
         * marketValue : 1583
         * nowv : 1465
         * quantity : 500
         * detailedMarket : 美股
         * expectGiveTime : 预计01-02 闭市后赠送
         * rewardTitle : 已预估赠送福利
         * rewardTip : （预览赠送福利有可能存在与实际赠送福利略有差异）
         */

        private String symbol;
        private String beforetradingstatus;
        private String innerCode;
        private String stockName;
        private String market;
        private String marketValue;
        private String nowv;
        private String quantity;
        private String detailedMarket;
        private String expectGiveTime;
        /**
         * rewardTitle and rewardTip appear on only one of the two sample entries, so for other
         * entries these getters return null and display code must allow for that.
         */
        private String rewardTitle;
        private String rewardTip;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getBeforetradingstatus() {
            return beforetradingstatus;
        }

        public void setBeforetradingstatus(String beforetradingstatus) {
            this.beforetradingstatus = beforetradingstatus;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public String getNowv() {
            return nowv;
        }

        public void setNowv(String nowv) {
            this.nowv = nowv;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public String getExpectGiveTime() {
            return expectGiveTime;
        }

        public void setExpectGiveTime(String expectGiveTime) {
            this.expectGiveTime = expectGiveTime;
        }

        public String getRewardTitle() {
            return rewardTitle;
        }

        public void setRewardTitle(String rewardTitle) {
            this.rewardTitle = rewardTitle;
        }

        public String getRewardTip() {
            return rewardTip;
        }

        public void setRewardTip(String rewardTip) {
            this.rewardTip = rewardTip;
        }
    }
}
