/*
 * Links the related-contracts view to its model. loadRelated starts the request, and the model
 * calls back onLoadSuccess or onLoadError. Success parses the JSON into a RelatedContractBean and
 * either shows it or shows an error.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedpresenter;

import com.priroren.stock.activity.stockdetail.futures.bean.RelatedContractBean;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedmodel.RelatedModelImpl;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview.RelatedContractPresenter;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview.RelatedContractView;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview.RelatedModel;
import com.priroren.stock.util.GsonHelper;

public class RelatedPresenterImpl implements RelatedContractPresenter {
    private RelatedModel model;
    private RelatedContractView view;

    public RelatedPresenterImpl(RelatedContractView view) {
        // The model gets this presenter, so its callbacks come back here.
        this.model = new RelatedModelImpl(this);
        this.view = view;
    }

    @Override
    public void loadRelated(String code) {
        this.model.requestRelated(code);
    }

    @Override
    public void onLoadSuccess(String result) {
        // The parse may return null for an empty body; that is handled at the data check.
        RelatedContractBean bean = GsonHelper.getInstance().fromJson(result, RelatedContractBean.class);

        if (bean != null && bean.getData() != null) {
            view.showRelatedContracts(bean);
        } else {
            // -1 marks a reply that arrived without usable data, as distinct from 0 for a failed
            // request.
            view.showErrorView(-1);
        }
    }

    @Override
    public void onLoadError(String result) {
        // The error text is dropped, so the view only receives code 0.
        view.showErrorView(0);
    }
}
