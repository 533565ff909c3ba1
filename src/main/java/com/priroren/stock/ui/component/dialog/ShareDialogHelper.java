package com.priroren.stock.ui.component.dialog;

import android.app.Activity;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;

/**
 * Shows the trade share dialog of a position or order (the share dialogs of the factory, under
 * the name the screens use).
 */
public class ShareDialogHelper {

    public static void showShareDialog(Activity activity, AbsShareDayTradeEntity tradeEntity) {
        com.priroren.stock.ui.component.dialog.factory.ShareDialogs.showShareDialog(activity, tradeEntity);
    }

    /** The share dialog of a position's details. */
    public static void showPositionInfoDialog(Activity activity, AbsShareDayTradeEntity positionInfo) {
        showShareDialog(activity, positionInfo);
    }

    /** The factory's share dialogs, reachable through this helper. */
    public static class ShareDialogs extends com.priroren.stock.ui.component.dialog.factory.ShareDialogs {
    }
}
