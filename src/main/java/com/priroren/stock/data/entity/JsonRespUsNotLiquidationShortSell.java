/*
 * Wraps a reply of code, message and a data object. The data's list reuses the open-short row type
 * nested in JsonRespUsAnaylysisTotal, so these rows have the same shape as the ones found there.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * A further page of a US stock's open (not yet covered) short positions.
 */
public class JsonRespUsNotLiquidationShortSell {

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
        private List<JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.OpenShortBean.ListBean> list;

        public List<JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.OpenShortBean.ListBean> getList() {
            return list;
        }
    }
}
