/*
 * Carries out a subscribe change and turns its reply into PermissionView calls. subscribe forwards
 * to a RemoteSubscribeSource built with this presenter as its callback. The reply comes back
 * through onSubscribeSuccess or onSubscribeError, with the requested isSubscribe flag echoed back.
 * Only a parsed reply whose nested res is non-zero grants permission.
 */
package com.priroren.stock.ui.component.seven24.bigv.presenter;

import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.ui.component.seven24.bigv.contract.PermissionView;
import com.priroren.stock.ui.component.seven24.bigv.contract.IPermissionPresenter;
import com.priroren.stock.ui.component.seven24.bigv.contract.SubscribeCallback;
import com.priroren.stock.ui.component.seven24.bigv.contract.SubscribeSource;
import com.priroren.stock.ui.component.seven24.bigv.model.RemoteSubscribeSource;
import com.priroren.stock.ui.component.seven24.bigv.entity.PermissionChangeEntity;
import com.priroren.stock.util.StockUtils;

public class PermissionPresenter implements SubscribeCallback, IPermissionPresenter {

    private PermissionView view;

    private SubscribeSource subscribeSource;

    public PermissionPresenter(PermissionView view) {
        this.view = view;
        subscribeSource = new RemoteSubscribeSource(this);
    }

    @Override
    public void subscribe(long id, boolean isSubscribe) {
        subscribeSource.subscribe(id, isSubscribe);
    }

    @Override
    public void onSubscribeSuccess(String response, boolean isSubscribe) {
        try {
            PermissionChangeEntity data = GsonHelper.getInstance().fromJson(response, PermissionChangeEntity.class);
            // With res 0, the wechat string is shown first, then blackText and whiteText are
            // passed as the title and url with no permission. Any other res, such as 1, grants
            // permission with empty texts.
            if (data.getData().getRes() == 0) {
                view.showWechat(StockUtils.nonNullString(data.getData().getWechat()));
                view.showPermission(false, StockUtils.nonNullString(data.getData().getBlackText()),
                        StockUtils.nonNullString(data.getData().getWhiteText()), isSubscribe);
            } else {
                view.showPermission(true, "", "", isSubscribe);
            }
        } catch (Exception e) {
            // A missing data object makes getData throw and lands here, as does any parse error,
            // so both are treated as no permission, without calling showWechat.
            view.showPermission(false, "", "", isSubscribe);
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribeError(boolean isSubscribe) {
        view.showPermission(false, "", "", isSubscribe);
    }

}
