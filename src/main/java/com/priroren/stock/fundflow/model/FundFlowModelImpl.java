/*
 * Sends fund-flow list and detail requests to the bond service and forwards each raw string
 * response or error to the callback given at construction. Both methods build the same parameters
 * from the current session token plus the caller's filter and paging arguments, and they differ
 * only in the endpoint they call. Responses are left unparsed for the callback to handle.
 */
package com.priroren.stock.fundflow.model;

import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fundflow.contract.FundFlowCallback;
import com.priroren.stock.fundflow.contract.FundFlowModel;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class FundFlowModelImpl implements FundFlowModel {
    /**
     * 回调
     */
    private FundFlowCallback callback;

    public FundFlowModelImpl(FundFlowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void requestFlowList(int bizType, int flowType, String startTime, String endTime, int pageSize, int pageNum) {
        // The session token is read when the request is made, so a call after the session changes
        // carries the new token.
        ServiceFactory.getBondService().getFundFlowList(
                OptionalRequests.capitalFlowParams(
                        UserSession.getSessionToken(), bizType, flowType, startTime, endTime, pageSize, pageNum
                )
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {

                    @Override
                    public void handleError(Throwable e) {
                        callback.onFlowFailed(e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        callback.onFlowLoaded(result);
                    }
                });
    }

    @Override
    public void requestFlowDetail(int bizType, int flowType, String startTime, String endTime, int pageSize, int pageNum) {
        // The parameters are built the same way as in requestFlowList and only the service method
        // differs. Both methods report to one callback, so the receiver cannot tell which request
        // a result came from.
        ServiceFactory.getBondService().getFundFlowDetail(
                OptionalRequests.capitalFlowParams(
                        UserSession.getSessionToken(), bizType, flowType, startTime, endTime, pageSize, pageNum
                )
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {

                    @Override
                    public void handleError(Throwable e) {
                        callback.onFlowFailed(e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        callback.onFlowLoaded(result);
                    }
                });
    }
}
