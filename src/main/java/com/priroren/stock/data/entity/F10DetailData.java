package com.priroren.stock.data.entity;

import java.util.List;

/**
 * F10DetailData as the server sends it: its list object holds the table rows (row 0 the header);
 * the fields are named as in its JSON.
 */
public class F10DetailData {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<List<String>> list;

        public List<List<String>> getList() {
            return list;
        }
    }

}
