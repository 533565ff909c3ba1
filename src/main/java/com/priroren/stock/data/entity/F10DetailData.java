package com.priroren.stock.data.entity;

import java.util.List;

/**
 * F10DetailData as the server sends it; the fields are named as in its JSON.
 */
public class F10DetailData {
    private List<List<String>> list;

    public List<List<String>> getList() {
        return list;
    }

}
