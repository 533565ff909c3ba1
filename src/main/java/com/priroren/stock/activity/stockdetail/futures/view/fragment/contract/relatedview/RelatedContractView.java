/*
 * Receives the parsed related contracts, or an error code: RelatedPresenterImpl sends -1 for no
 * data and 0 for a failed request.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview;

import com.priroren.stock.activity.stockdetail.futures.bean.RelatedContractBean;

public interface RelatedContractView {
    void showRelatedContracts(RelatedContractBean bean);

    void showErrorView(int src);
}
