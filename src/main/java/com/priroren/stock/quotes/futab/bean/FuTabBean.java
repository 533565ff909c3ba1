/*
 * Target of FuTabPresenterImpl's JSON parse of the category list; when data is null or empty, the
 * presenter shows the empty state instead of the list.
 */
package com.priroren.stock.quotes.futab.bean;

import java.util.List;
/**
 * The futures categories of the futures tab.
 */
public class FuTabBean {
    private List<DataBean> data;
    /**
     * One category row; FuTabAdapter draws only its name, so the two int fields ride along on the
     * row without being shown.
     */
    public static class DataBean {
        private String name;
        private int categoryId;
        private int futureCategory;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getFutureCategory() {
            return futureCategory;
        }

        public void setFutureCategory(int futureCategory) {
            this.futureCategory = futureCategory;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
