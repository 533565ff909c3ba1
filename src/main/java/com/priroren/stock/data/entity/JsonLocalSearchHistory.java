/*
 * Wraps a list of JsonRespSearch.ListBean entries in one object; the list stays null until setList
 * is called.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonLocalSearchHistory {
    private List<JsonRespSearch.ListBean> list;

    public List<JsonRespSearch.ListBean> getList() {
        return list;
    }

    public void setList(List<JsonRespSearch.ListBean> list) {
        this.list = list;
    }
}
