/*
 * Host-supplied navigation and messaging operations, held by ConfigHolder: showing a message,
 * refreshing, opening stock detail, and opening pages by id, by flag or as a titled web page.
 */
package com.teldavan.library.config;

import android.content.Context;

import com.teldavan.library.data.model.MashupDLP;

public interface TradeNavigator {
    void showMessage(String message);

    void refresh();

    void openStockDetail(MashupDLP.DataBean.StockListBean stock);

    void openPage(Context context, int pageId);

    void openPageWithFlag(Context context, int type, boolean flag);

    void openWebPage(Context context, String title, String memberName);
}
