package com.priroren.stock.ui.component.tips;

import android.view.View;

/**
 * Contract for showing and hiding loading, empty, failed and error overlays on a view.
 */
public interface TipsView {

    void hideEmpty();

    void hideLoadFailed();

    void showEmpty(String msg);

    View showLoading(boolean flag);

    View showLoadingSkin(boolean flag, boolean flagShowSkin);

    void showLoadFailed(boolean flag, String msg, View.OnClickListener listener);

    void showEmptyView();

    void showError(String message, View.OnClickListener listener);

    void hideLoading();

    void showLoadFailedWithIcon(boolean flag, String msg, View.OnClickListener listener, boolean needToShowImage);
}
