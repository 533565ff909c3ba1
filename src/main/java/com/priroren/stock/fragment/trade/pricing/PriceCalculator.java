package com.priroren.stock.fragment.trade.pricing;

import com.priroren.stock.data.manager.StockMarketUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Estimated price of a market or odd-lot order, worked out from the last price: in the US market
 * the last price moved by USMarketPercent percent, in the other markets by HKMarketStepCount price
 * steps; upwards for a buy (bsType 0), downwards for a sell. The amount is that price times the
 * quantity. Texts that are no numbers throw, and the callers fall back on their own value.
 */
public class PriceCalculator {

    private final String lastPrice;
    private final String market;
    private final int bsType;
    private final String quantity;
    private final String priceStep;
    private final int decimals;
    private final String hkMarketStepCount;
    private final String usMarketPercent;
    private String price;
    private String amount;

    public PriceCalculator(String lastPrice, String market, int bsType, String quantity, String priceStep,
                           int decimals, String hkMarketStepCount, String usMarketPercent) {
        this.lastPrice = lastPrice;
        this.market = market;
        this.bsType = bsType;
        this.quantity = quantity;
        this.priceStep = priceStep;
        this.decimals = decimals;
        this.hkMarketStepCount = hkMarketStepCount;
        this.usMarketPercent = usMarketPercent;
    }

    public PriceCalculator calculate() {
        BigDecimal last = new BigDecimal(lastPrice);
        boolean buy = bsType == 0;
        BigDecimal moved;
        if ("US".equals(market) || 2 == StockMarketUtil.getMarketType(market)) {
            BigDecimal rate = new BigDecimal(usMarketPercent).movePointLeft(2);
            moved = last.multiply(buy ? BigDecimal.ONE.add(rate) : BigDecimal.ONE.subtract(rate));
        } else {
            BigDecimal offset = new BigDecimal(priceStep).multiply(new BigDecimal(hkMarketStepCount));
            moved = buy ? last.add(offset) : last.subtract(offset);
        }
        // A sell moved below zero is offered at zero rather than at a negative price.
        if (moved.signum() < 0) {
            moved = BigDecimal.ZERO;
        }
        BigDecimal scaled = moved.setScale(Math.max(decimals, 0), RoundingMode.HALF_UP);
        price = scaled.toPlainString();
        amount = scaled.multiply(new BigDecimal(quantity)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        return this;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }
}
