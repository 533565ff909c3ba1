package com.priroren.stock.data.manager;

import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Signals on the timeshare chart: a bar where the price crosses its average line. A cross from
 * below is signal 1 (up), from above signal 2 (down). The results are keyed by bar index (as
 * text); {@link #resultMap} and {@link #resultCache} hold the price at each signal.
 */
public class IndicatorCalculator {

    public static Map<String, Float> resultMap = new HashMap<>();
    public static Map<String, Float> resultCache = new HashMap<>();

    public static Map<String, Integer> calcSignals(IEntityData data) {
        Map<String, Integer> signals = new LinkedHashMap<>();
        Map<String, Float> prices = new LinkedHashMap<>();
        if (data != null) {
            double scale = Math.pow(10, data.getPoint());
            int previous = 0;
            for (int i = 0; i < data.size(); i++) {
                IElementData element = data.elementAt(i);
                if (element == null || element.getAverage() == 0) {
                    continue;
                }
                int side = Long.compare(element.getClose(), element.getAverage());
                if (side != 0) {
                    if (previous != 0 && side != previous) {
                        String key = String.valueOf(i);
                        signals.put(key, side > 0 ? 1 : 2);
                        prices.put(key, (float) (element.getClose() / scale));
                    }
                    previous = side;
                }
            }
        }
        resultMap = prices;
        resultCache = prices;
        return signals;
    }
}
