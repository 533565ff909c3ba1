package com.priroren.stock.data.entity;

import java.util.List;

/**
 * A financial statement of an A share: the item names (namelist) and one value list per report
 * date (vallist), each list starting with its date.
 */
public class FinanceAStockDetailsResponse {
    private List<String> namelist;
    private List<ValueList> vallist;

    public List<String> getNamelist() {
        return namelist;
    }

    public List<ValueList> getVallist() {
        return vallist;
    }

    public static class ValueList {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
