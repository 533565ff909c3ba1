/*
 * Holds header fields for a position detail: stock identity, prices, quantities and profit, all as
 * strings.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.us.bean;

public class TjzPositionDetailHeadBean {
    private String market;
    private String symbol;
    private String stockName;
    private String nowPrice;
    private String cost;
    private String position;//数量
    private String canUse;//可用数量
    private String profit_loss;//盈亏
    private String profit_loss_rate;//盈亏比
}
