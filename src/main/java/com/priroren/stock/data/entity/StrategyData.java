/*
 * Holds the strategy list from a server reply. Each Strategy exposes its id, name, analysis type,
 * outline and win rate through getters only, because nothing in the class sets them.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * StrategyData as the server sends it; the fields are named as in its JSON.
 */
public class StrategyData {
    /**
     * Null until parsed. getData returns this same list, not a copy.
     */
    private List<StrategyData.Strategy> data;

    public List<StrategyData.Strategy> getData() {
        return data;
    }

    public static class Strategy {
        private int strategyId;

        public int getStrategyId() {
            return strategyId;
        }
        private String strategyName;

        public String getStrategyName() {
            return strategyName;
        }
        private String analyzeType;

        public String getAnalyzeType() {
            return analyzeType;
        }
        private String outline;

        public String getOutline() {
            return outline;
        }
        private String winRate;

        public String getWinRate() {
            return winRate;
        }
    }
}
