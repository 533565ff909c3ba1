package com.priroren.stock.activity.main.fragment.optional_group.bean;

import com.priroren.stock.activity.main.fragment.optional.bean.ProductData;

import java.util.List;

/**
 * Server reply with the user's cached watchlist: data.optionals holds one entry per stock.
 */
public class CacheOptionalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ProductData> optionals;

        public List<ProductData> getOptionals() {
            return optionals;
        }

        public void setOptionals(List<ProductData> optionals) {
            this.optionals = optionals;
        }
    }
}
