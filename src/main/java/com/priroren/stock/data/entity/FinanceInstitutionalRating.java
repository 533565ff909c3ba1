package com.priroren.stock.data.entity;

import java.util.List;

/**
 * The institutional ratings of one month (date): how often each rating was given.
 */
public class FinanceInstitutionalRating {
    private String date;
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String rate;
        private int targetValue;

        public String getRate() {
            return rate;
        }

        public int getTargetValue() {
            return targetValue;
        }
    }
}
