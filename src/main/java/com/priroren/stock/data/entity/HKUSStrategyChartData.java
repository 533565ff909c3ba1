/*
 * Carries a reply with a code, an info text and a data object whose list of lines gives, for each
 * date, a strategy percentage next to a base ETF percentage. Each point therefore holds both
 * series for one date.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HKUSStrategyChartData as the server sends it; the fields are named as in its JSON.
 */
public class HKUSStrategyChartData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LinesBean> lines;

        public List<LinesBean> getLines() {
            return lines;
        }

        /**
         * The percentages are doubles, so a point missing either value reads as 0.0 rather than
         * null.
         */
        public static class LinesBean {
            private double baseEtfPercent;

            public double getBaseEtfPercent() {
                return baseEtfPercent;
            }
            private String date;

            public String getDate() {
                return date;
            }
            private double strategyPercent;

            public double getStrategyPercent() {
                return strategyPercent;
            }
        }

    }
    private String info;

    public String getInfo() {
        return info;
    }
    private int code;

    public int getCode() {
        return code;
    }
}
