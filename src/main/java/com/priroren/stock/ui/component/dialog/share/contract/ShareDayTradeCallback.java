/*
 * Receives day-trade share data once a request has succeeded.
 */
package com.priroren.stock.ui.component.dialog.share.contract;

import com.priroren.stock.data.entity.ShareDayTradeEntity;

public interface ShareDayTradeCallback {

     void onDayTradeLoaded(ShareDayTradeEntity data);

}
