/*
 * Mirrors the mark response as nested holders: a data object, its list of marks, and per mark the
 * event fields plus keyValues. Every class is a plain getter and setter holder with no logic, so
 * any level that is never set stays null and readers must check each step.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.bean;

import com.priroren.stock.data.entity.KeyValueItemData;

import java.util.List;

/**
 * Quotation marks (events drawn on the time and K-line charts) as the server returns them.
 * keyValues is not in the response: the presenter fills it from content.
 */
public class QuotationMarkBean {

    /**
     * Null until set; readers reach the marks through getData().getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One entry per mark, in whatever order the list holds; the bean neither sorts nor
         * filters.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A primitive, so an unset event type reads as 0, not null.
             */
            private int eventType;
            private String eventName;
            private String eventTimeFormat;
            private String financialReportType;
            private String usQuoteStep;
            private String content;
            /**
             * Kept as text, unlike the numeric timestamp of trade ticks, so any time comparison
             * needs parsing first.
             */
            private String timeStamp;
            /**
             * The setter stores the given list reference without copying it, so later changes to
             * that list show through the getter.
             */
            private List<KeyValueItemData> keyValues;

            public int getEventType() {
                return eventType;
            }

            public void setEventType(int eventType) {
                this.eventType = eventType;
            }

            public String getEventName() {
                return eventName;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
            }

            public String getEventTimeFormat() {
                return eventTimeFormat;
            }

            public void setEventTimeFormat(String eventTimeFormat) {
                this.eventTimeFormat = eventTimeFormat;
            }

            public String getFinancialReportType() {
                return financialReportType;
            }

            public void setFinancialReportType(String financialReportType) {
                this.financialReportType = financialReportType;
            }

            public String getUsQuoteStep() {
                return usQuoteStep;
            }

            public void setUsQuoteStep(String usQuoteStep) {
                this.usQuoteStep = usQuoteStep;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }

            public List<KeyValueItemData> getKeyValues() {
                return keyValues;
            }

            public void setKeyValues(List<KeyValueItemData> keyValues) {
                this.keyValues = keyValues;
            }
        }
    }
}
