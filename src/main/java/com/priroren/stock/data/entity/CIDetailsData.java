package com.priroren.stock.data.entity;

import java.util.List;

/**
 * CIDetailsData as the server sends it; the fields are named as in its JSON.
 */
public class CIDetailsData {
    private List<CompanyDetailKeyValuePair> list;

    public List<CompanyDetailKeyValuePair> getList() {
        return list;
    }

}
