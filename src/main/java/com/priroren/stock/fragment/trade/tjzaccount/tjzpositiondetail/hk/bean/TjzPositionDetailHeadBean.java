/*
 * Nine private string fields describe a position header, but the class defines no methods, so no
 * call can read or set them.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hk.bean;

public class TjzPositionDetailHeadBean {

    private String symbol;
    private String stockName;
    private String market;
    private String nowPrice;
    private String position;
    private String canUse;
    private String cost;
    private String profit_loss;
    private String profit_loss_rate;
}
