/*
 * Holds the answer of the statement list: a code, a message, the list of years and the month
 * statements, each with its day statements. showStatements reads only the data list from it. It
 * turns each month into a MonthStateBean and uses the day entries directly as list rows.
 */
package com.priroren.stock.statement.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The statements of a year: one entry a month, each with its day statements.
 */
public class DailyStatementBean {
    private int code;
    private String message;
    /**
     * May be null; showStatements checks before iterating.
     */
    private List<DataBean> data;
    private List<Integer> yearArray;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<Integer> getYearArray() {
        return yearArray;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setYearArray(List<Integer> yearArray) {
        this.yearArray = yearArray;
    }

    /** A month's statement. */
    public static class DataBean {
        /**
         * The id that openStatement passes to the preview when this month's button is tapped.
         */
        private String id;
        private String pdfName;
        private int pdfType;
        /**
         * May be null for a month without days, in which case showStatements skips it.
         */
        private List<DayPdfModelsBean> dayPdfModels;

        public String getId() {
            return id;
        }

        public String getPdfName() {
            return pdfName;
        }

        public int getPdfType() {
            return pdfType;
        }

        public List<DayPdfModelsBean> getDayPdfModels() {
            return dayPdfModels;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPdfName(String pdfName) {
            this.pdfName = pdfName;
        }

        public void setPdfType(int pdfType) {
            this.pdfType = pdfType;
        }

        public void setDayPdfModels(List<DayPdfModelsBean> dayPdfModels) {
            this.dayPdfModels = dayPdfModels;
        }

        /** A day's statement, a row under its month. */
        public static class DayPdfModelsBean implements MultiItemEntity {
            private String id;
            /**
             * openStatement appends 日结单 to this name to form the preview title.
             */
            private String pdfName;
            private int pdfType;

            public String getId() {
                return id;
            }

            public String getPdfName() {
                return pdfName;
            }

            public int getPdfType() {
                return pdfType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPdfName(String pdfName) {
                this.pdfName = pdfName;
            }

            public void setPdfType(int pdfType) {
                this.pdfType = pdfType;
            }

            @Override
            public int getItemType() {
                // The list library reads this value to tell day rows from other row kinds, so it
                // has to match the type the adapter uses for day rows.
                return 1002;
            }
        }
    }
}
