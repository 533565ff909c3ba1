package com.priroren.stock.activity.detail;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.IEntityData;

/**
 * A stock detail screen: its quote fragment hands it the quote data and the request context it
 * loaded, and the screen passes both on to its other pages (DetailChildFragment).
 */
public interface DetailDataListener {
    void onEntityData(IEntityData entityData);

    void onRequestContext(ActivityRequestContext requestContext);
}
