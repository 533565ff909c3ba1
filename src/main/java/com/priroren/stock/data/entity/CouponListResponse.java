package com.priroren.stock.data.entity;

import java.util.List;

/**
 * CouponListResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class CouponListResponse {
    private List<Object> validdatas;

    public List<Object> getValiddatas() {
        return validdatas;
    }

}
