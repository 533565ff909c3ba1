package com.priroren.stock.calc;

import android.text.TextUtils;

import com.priroren.stock.data.manager.StockMarketUtil;

import java.math.BigDecimal;

/**
 * The price and amount of a market order. A market order is sent as a limit price a little past the
 * last price, in the order's direction: in Hong Kong a number of price steps, in the US a percent of
 * the price; elsewhere the last price itself.
 */
public class ProfitCalculator {

    private final String lastPrice;
    private final String market;
    /** 0 a buy, 1 a sell. */
    private final int bsType;
    private final String quantity;
    private final String priceStep;
    private final int priceDecimals;
    private final String hkStepCount;
    private final String usPercent;

    private String amount = "0";
    private String profit = "0";

    public ProfitCalculator(String lastPrice, String market, int bsType, String quantity, String priceStep,
                            int priceDecimals, String hkStepCount, String usPercent) {
        this.lastPrice = lastPrice;
        this.market = market;
        this.bsType = bsType;
        this.quantity = quantity;
        this.priceStep = priceStep;
        this.priceDecimals = priceDecimals;
        this.hkStepCount = hkStepCount;
        this.usPercent = usPercent;
    }

    private static BigDecimal number(String text) {
        if (TextUtils.isEmpty(text)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.replace("+", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Works out the order price and the order amount (price times quantity). */
    public ProfitCalculator calculate() {
        BigDecimal last = number(lastPrice);
        BigDecimal direction = bsType == 0 ? BigDecimal.ONE : BigDecimal.ONE.negate();
        BigDecimal price = last;
        int type = StockMarketUtil.getMarketType(market);
        if (type == 1) {
            price = last.add(number(priceStep).multiply(number(hkStepCount)).multiply(direction));
        } else if (type == 2) {
            BigDecimal rate = number(usPercent).divide(new BigDecimal(100), 10, BigDecimal.ROUND_HALF_UP);
            price = last.multiply(BigDecimal.ONE.add(rate.multiply(direction)));
        }
        if (price.signum() < 0) {
            price = BigDecimal.ZERO;
        }
        price = price.setScale(Math.max(priceDecimals, 0), bsType == 0 ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN);
        amount = price.toPlainString();
        profit = price.multiply(number(quantity)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        return this;
    }

    /** The order price. */
    public String getAmount() {
        return amount;
    }

    /** The order amount. */
    public String getProfit() {
        return profit;
    }
}
