/*
 * Fetches one position detail record over the network and passes the raw string body, or the
 * error, to the callback given at construction. Each request carries the session's user or device
 * token and runs through the shared scheduler transform. Results arrive only through the
 * observer's two overrides, so query itself returns nothing.
 */
package com.priroren.stock.fragment.trade.tjzaccount.hkdetail.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract.HkDetailCallback;
import com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract.HkDetailModel;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class HkDetailModelImpl implements HkDetailModel {
    private HkDetailCallback callback;

    public HkDetailModelImpl(HkDetailCallback callback) {
        this.callback = callback;
    }


    @Override
    public void query(String id,String accountType,String accountId) {
        // The service takes the token first, then accountId, then id, then accountType, so the
        // order differs from this method's own parameters.
        ServiceFactory.getSettingService().getPositionDetail(UserSession.getUserTokenOrDeviceToken(),accountId,
                id,accountType).compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(String o) {
                        callback.onDataLoaded(o);
                    }
                });
    }
}
