package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FinanceAStockDetailsResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FinanceAStockDetailsResponse {
    private String namelist;
    private List<Object> vallist;

    public String getNamelist() {
        return namelist;
    }

    public List<Object> getVallist() {
        return vallist;
    }

}
