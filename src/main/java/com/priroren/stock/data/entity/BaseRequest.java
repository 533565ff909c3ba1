package com.priroren.stock.data.entity;

import java.util.List;

/**
 * BaseRequest as the server sends it; the fields are named as in its JSON.
 */
public class BaseRequest {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

}
