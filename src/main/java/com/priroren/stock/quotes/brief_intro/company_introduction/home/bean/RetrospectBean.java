/*
 * Holds a single text field under data. getData gives null until set, so a missing block must be
 * checked before reading the text.
 */
package com.priroren.stock.quotes.brief_intro.company_introduction.home.bean;

/**
 * The retrospect-and-prospect text of a company (HTML).
 */
public class RetrospectBean {
    private DataBean data;
    public static class DataBean {
        private String retrospectAndProspect;

        public String getRetrospectAndProspect() {
            return retrospectAndProspect;
        }

        public void setRetrospectAndProspect(String retrospectAndProspect) {
            this.retrospectAndProspect = retrospectAndProspect;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
