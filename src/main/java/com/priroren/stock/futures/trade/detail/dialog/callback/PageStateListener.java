/*
 * Listener that switches a page between loading, content and an error view chosen by an integer.
 */
package com.priroren.stock.futures.trade.detail.dialog.callback;

public interface PageStateListener {

    void onLoading();

    void onContent();

    void showErrorView(int i);
}
