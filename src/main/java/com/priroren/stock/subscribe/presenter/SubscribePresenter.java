/*
 * Joins the subscription view and model. loadSubscribe asks a SubscribeModel built with this
 * presenter as its callback, and the raw reply returns to onSuccess or onError. There it is parsed
 * and shown, or turned into the error view.
 */
package com.priroren.stock.subscribe.presenter;

import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.subscribe.contract.SubscribeCallback;
import com.priroren.stock.subscribe.contract.SubscribeRequest;
import com.priroren.stock.subscribe.contract.SubscribeView;
import com.priroren.stock.subscribe.model.SubscribeModel;
import com.priroren.stock.mytab.mysubscribe.entity.ListSubscribeEntity;
import com.priroren.stock.tool.ToastTool;

public class SubscribePresenter implements com.priroren.stock.module.subscribe.contract.ISubscribePresenter {
    private SubscribeRequest model;
    private SubscribeView view;

    public SubscribePresenter(SubscribeView view) {
        this.model = new SubscribeModel(this);
        this.view = view;
    }

    @Override
    public void onError(Throwable o) {
        view.showError();
    }

    @Override
    public void onSuccess(String s) {
        // An empty or unparsable body gives null here and shows the error view.
        ListSubscribeEntity entity = GsonHelper.getInstance().fromJson(s, ListSubscribeEntity.class);
        if (entity == null) {
            view.showError();
            return;
        }
        // The list is shown only when data, its dynamic list and its sub list are all present.
        // Otherwise the error view appears, with the server message toasted first unless res is 1.
        if (entity.getData() == null || entity.getData().getDynamicList() == null || entity.getData().getSubList() == null) {
            if (entity.getRes()!=1)
                ToastTool.showToast(entity.getMessage());
            view.showError();
        } else {
            view.showSubscribeList(entity);
        }
    }

    @Override
    public void loadSubscribe(String source) {
        model.request(source);
    }
}
