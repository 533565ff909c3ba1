package com.priroren.stock.data.entity;

import java.util.List;

/**
 * F10DetailData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class F10DetailData {
    private List<List<String>> list;

    public List<List<String>> getList() {
        return list;
    }

}
