package com.priroren.stock.data.entity;

import java.util.List;

/**
 * CouponListResponse as the server sends it; the fields are named as in its JSON.
 */
public class CouponListResponse {
    private List<Object> validdatas;

    public List<Object> getValiddatas() {
        return validdatas;
    }

}
