package com.priroren.stock.activity.detail;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.IEntityData;

/**
 * A page of a stock detail screen other than the quote page; it receives the quote data and the
 * request context that the quote page loaded.
 */
public interface DetailChildFragment {
    void onEntityData(IEntityData entityData);

    void onRequestContext(ActivityRequestContext requestContext);
}
