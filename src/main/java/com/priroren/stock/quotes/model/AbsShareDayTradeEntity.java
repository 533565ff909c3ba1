package com.priroren.stock.quotes.model;

import java.io.Serializable;

/**
 * A position or trade that the share screens draw (ShareDayTradeActivity, LiveShareActivity);
 * handed to them as a Serializable extra.
 */
public interface AbsShareDayTradeEntity extends Serializable {

    String stockCodeASDT();

    String stockNameASDT();

    String innerCodeASDT();

    boolean isDlpASDT();

    boolean isSevenDayHidingShareASDT();

    boolean isFuturesASDT();

    String marketASDT();

    String leverageMultipleASDT();

    String costASDT();

    String currentPriceASDT();

    String transIdASDT();

    String tradeTimeASDT();

    boolean isHistoryPositionASDT();

    boolean isShortASDT();

    int titleTypeASDT();

    int dlpValueASDT();

    String incomeASDT();

    String incomeRateASDT();

    /** Title of the share card; the implementers without one of their own give the default. */
    default String shareTitle() {
        return ShareTradeDefaultsKt.getDefaultTitle(this);
    }
}
