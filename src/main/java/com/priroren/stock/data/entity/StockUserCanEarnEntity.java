/*
 * A list row that pairs a market with a profit string and a canShort flag. Its adapter view type
 * comes from the market type that StockMarketUtil reports.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.manager.StockMarketUtil;

public class StockUserCanEarnEntity implements MultiItemEntity {

    private String market;
    private String profit;

    private int canShort;

    /**
     * Sets all three values at once; the class has no no-argument constructor.
     */
    public StockUserCanEarnEntity(String market, String profit, int canShort) {
        this.market = market;
        this.profit = profit;
        this.canShort = canShort;
    }

    public int getCanShort() {
        return canShort;
    }

    public void setCanShort(int canShort) {
        this.canShort = canShort;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    @Override
    public int getItemType() {
        // Returns 7 when StockMarketUtil.getMarketType(market) is 1 and 6 for any other result, so
        // only two layouts are ever requested.
        return StockMarketUtil.getMarketType(market) == 1 ? 7 : 6;
    }
}
