package com.priroren.stock.indicator;

import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;

import java.util.HashMap;
import java.util.Map;

/**
 * The warn indicator of the quote charts: a stochastic %K line between 0 and 100. Above 90 the
 * stock counts as overbought, below 10 as oversold.
 */
public class StochasticIndicator {

    /** Bars the highest high and lowest low are taken over. */
    private static final int PERIOD = 9;

    /**
     * %K of every bar: the close's place between the period's lowest low and highest high,
     * smoothed as K = 2/3 previous K + 1/3 of it, starting from 50.
     *
     * @return the values under "warn", one per bar; empty for no data
     */
    public static Map<String, float[]> calculate(IEntityData data) {
        Map<String, float[]> result = new HashMap<>();
        int size = data == null ? 0 : data.size();
        float[] warn = new float[size];
        float k = 50f;
        for (int i = 0; i < size; i++) {
            long highest = Long.MIN_VALUE;
            long lowest = Long.MAX_VALUE;
            for (int j = Math.max(0, i - PERIOD + 1); j <= i; j++) {
                IElementData element = data.elementAt(j);
                highest = Math.max(highest, element.getHigh());
                lowest = Math.min(lowest, element.getLow());
            }
            long close = data.elementAt(i).getClose();
            float rsv = highest == lowest ? 50f : (close - lowest) * 100f / (highest - lowest);
            k = k * 2f / 3f + rsv / 3f;
            warn[i] = k;
        }
        result.put("warn", warn);
        return result;
    }
}
