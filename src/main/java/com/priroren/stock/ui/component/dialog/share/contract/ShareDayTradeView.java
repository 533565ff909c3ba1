/*
 * Presenter-side contract: start a day-trade request, then receive either the loaded data or the
 * error.
 */
package com.priroren.stock.ui.component.dialog.share.contract;

import com.priroren.stock.data.entity.ShareDayTradeEntity;

public interface ShareDayTradeView {

    void showDayTrade(ShareDayTradeEntity data);

    void requestDayTrade(String incomeRate, int dlpType);

    void showError(Throwable e);

}
