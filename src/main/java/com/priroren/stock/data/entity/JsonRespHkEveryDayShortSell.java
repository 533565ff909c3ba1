/*
 * Wraps a reply of code, message and a data object. The data's list reuses the short-sell row type
 * nested in JsonRespHkAnalysisTotal, so these rows have the same shape as the ones found there.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * A further page of a Hong Kong stock's daily short selling.
 */
public class JsonRespHkEveryDayShortSell {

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
        private List<JsonRespHkAnalysisTotal.DataBean.ShortSellBean.ListBean> list;

        public List<JsonRespHkAnalysisTotal.DataBean.ShortSellBean.ListBean> getList() {
            return list;
        }
    }
}
