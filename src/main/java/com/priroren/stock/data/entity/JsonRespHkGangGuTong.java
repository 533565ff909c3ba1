/*
 * Wraps a reply of code, message and a data object. The data's list reuses the share-holding row
 * type nested in JsonRespHkAnalysisTotal, so these rows have the same shape as the ones found
 * there.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * A further page of a Hong Kong stock's Stock Connect (southbound) holdings.
 */
public class JsonRespHkGangGuTong {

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
        private List<JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean.ListBean> list;

        public List<JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean.ListBean> getList() {
            return list;
        }
    }
}
