package com.priroren.stock.data.entity;

import java.util.List;

/**
 * A financial statement of an A share: the item names (namelist) and one value list per report
 * date (vallist), each list starting with its date.
 */
public class FinanceAStockDetailsResponse {
    private List<FinanceProfileData> namelist;
    private List<FinanceProfileData> vallist;

    public List<FinanceProfileData> getNamelist() {
        return namelist;
    }

    public List<FinanceProfileData> getVallist() {
        return vallist;
    }

    private int type;

    /** The stock subtype the statement was asked for (the reply echoes it). */
    public int getType() {
        return type;
    }
}
