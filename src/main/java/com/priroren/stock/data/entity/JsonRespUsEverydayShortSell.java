/*
 * Wraps a reply of code, message and a data object. The data's list reuses the short-selling-ratio
 * row type nested in JsonRespUsAnaylysisTotal, so these rows have the same shape as the ones found
 * there.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * A further page of a US stock's daily short-selling ratio.
 */
public class JsonRespUsEverydayShortSell {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.ShortSellingRatioBean.ListBean> list;

        public List<JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.ShortSellingRatioBean.ListBean> getList() {
            return list;
        }
    }
}
