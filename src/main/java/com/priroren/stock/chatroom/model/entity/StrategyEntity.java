package com.priroren.stock.chatroom.model.entity;

/**
 * A trading call posted in a chat room: opening (buy or short) and closing figures, the reason,
 * and the stock it is on.
 */
public class StrategyEntity {
    private String callId;
    private String addTime;
    private String addTimeExt;
    private String sellingTimeExt;
    private String openingPrice;
    private String exitPrice;
    private String position;
    private String targetProfitPrice;
    private String stopLossPrice;
    private String profitAndLoss;
    private String reason;
    private int direction;
    private int status;
    private StockInfo stockInfo;

    public String getCallId() {
        return callId;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAddTimeExt() {
        return addTimeExt;
    }

    public String getSellingTimeExt() {
        return sellingTimeExt;
    }

    public String getOpeningPrice() {
        return openingPrice;
    }

    public String getExitPrice() {
        return exitPrice;
    }

    public String getPosition() {
        return position;
    }

    public String getTargetProfitPrice() {
        return targetProfitPrice;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public String getProfitAndLoss() {
        return profitAndLoss;
    }

    public String getReason() {
        return reason;
    }

    public int getDirection() {
        return direction;
    }

    /** 0 while the call is open (a buy row), otherwise closed (a sell row). */
    public int getStatus() {
        return status;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    /** The stock a call is on. */
    public static class StockInfo {
        private String stockName;
        private String stockCode;
        private String innerCode;
        private String market;

        public String getStockName() {
            return stockName;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public String getMarket() {
            return market;
        }
    }
}
