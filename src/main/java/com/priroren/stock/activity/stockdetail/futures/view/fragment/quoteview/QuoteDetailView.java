/*
 * Display callbacks for a quote detail screen. Each takes an already parsed bean, errors arrive as
 * an int code, and messages arrive as text with a color value.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview;

import com.priroren.stock.activity.stockdetail.futures.bean.DetailExtensionBean;
import com.priroren.stock.activity.stockdetail.futures.bean.FutureOpenBean;
import com.priroren.stock.activity.stockdetail.futures.bean.QuotationBean;
import com.priroren.stock.activity.stockdetail.futures.bean.TargetPriceBean;

public interface QuoteDetailView {
    void showQuotation(QuotationBean bean);

    void showErrorView(int errorCode);

    void showFutureOpen(FutureOpenBean bean);

    void showTargetPrice(TargetPriceBean bean);

    void showDetailExtension(DetailExtensionBean bean);

    void showMessage(String text, int color);
}
