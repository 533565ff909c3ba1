/*
 * Loads BigV data for a BigVView. load delegates to a RemoteDataLoader created with this presenter
 * as its callback, and each reply ends in showData or showEmpty.
 */
package com.priroren.stock.ui.component.seven24.bigv.presenter;

import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.entity.BigVNewEntity;
import com.priroren.stock.ui.component.seven24.bigv.contract.BigVView;
import com.priroren.stock.ui.component.seven24.bigv.contract.DataCallback;
import com.priroren.stock.ui.component.seven24.bigv.contract.DataLoader;
import com.priroren.stock.ui.component.seven24.bigv.model.RemoteDataLoader;

public class BigVPresenter implements DataCallback {

    private DataLoader loader;

    private BigVView view;

    public BigVPresenter(BigVView view) {
        loader = new RemoteDataLoader(this);
        this.view = view;
    }

    @Override
    public void load() {
        loader.load();
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A null parse result makes getData throw inside this try, as does any parse error.
            // Both are caught, so malformed replies show the empty state.
            BigVNewEntity bigVNewEntity = GsonHelper.getInstance().fromJson(response, BigVNewEntity.class);
            if (bigVNewEntity.getData() != null) {
                view.showData(bigVNewEntity);
            } else {
                view.showEmpty();
            }
        } catch (Exception e) {
            view.showEmpty();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A network failure is not told apart from empty data.
        view.showEmpty();
    }
}
