/*
 * loadRelated starts a request, and its outcome arrives through onLoadSuccess or onLoadError.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview;

public interface RelatedContractPresenter {
    void loadRelated(String code);

    void onLoadSuccess(String result);

    void onLoadError(String result);
}
