/*
 * Bridges request and view: loadFundFlow picks the market and endpoint name and starts the
 * request, the API layer calls back into onSuccess or onError, and the presenter turns the JSON
 * into FundFlowBean and feeds each section to the view. Only request type 3 is handled; other
 * types are ignored.
 */
package com.priroren.stock.quotes.fragment.fundflow.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.quotes.fragment.fundflow.api.FundFlowApi;
import com.priroren.stock.quotes.fragment.fundflow.api.FundFlowCallback;
import com.priroren.stock.quotes.fragment.fundflow.api.FundFlowView;
import com.priroren.stock.quotes.fragment.fundflow.impl.FundFlowApiImpl;
import com.priroren.stock.quotes.fragment.money_flow.bean.FundFlowBean;

import java.util.Map;

public class FundFlowPresenter implements FundFlowCallback {

    private FundFlowView view;

    /**
     * Created in the field initializer with this, before the constructor assigns view; the
     * callbacks that read view only run once a request has been started through loadFundFlow.
     */
    private FundFlowApi fundFlowApi = new FundFlowApiImpl(this);

    public FundFlowPresenter(FundFlowView view) {
        this.view = view;
    }


    @Override
    public void onSuccess(int type, String data) {
        switch (type) {
            case 3:
                FundFlowBean bean = null;
                // A parse failure reports code 2, then leaves bean null so the loop below also
                // reports code 0.
                try {
                    bean = JSON.parseObject(data, FundFlowBean.class);
                } catch (Exception e) {
                    view.showErrorCode(type, 2);
                }

                // do-while(false) gives an early exit: break leaves this loop, not the switch, and
                // the outer break below ends the case.
                do {

                    if (bean == null) {
                        view.showErrorCode(type, 0);
                        break;
                    }

                    FundFlowBean.DataBean mData = bean.getData();

                    if (mData == null) {
                        view.showErrorCode(type, 1);
                        break;
                    }
                    // Top-level data is shown before the sections; each of the three sections is
                    // checked on its own, so a missing one reports 4, 5 or 6 without hiding the
                    // others.
                    view.showFundFlow(mData);

                    if (mData.getFundDistribution() != null) {
                        view.showDistribution(mData.getFundDistribution());
                    } else {
                        view.showErrorCode(type, 4);
                    }

                    if (mData.getFundFlowTimeShare() != null) {
                        view.showTimeShare(mData.getFundFlowTimeShare());
                    } else {
                        view.showErrorCode(type, 5);
                    }

                    if (mData.getFundFlowForDays() != null) {
                        view.showForDays(mData.getFundFlowForDays());
                    } else {
                        view.showErrorCode(type, 6);
                    }

                } while (false);

                break;


        }
    }

    @Override
    public void onError(int type, Throwable error) {
        switch (type) {
            case 3:
                view.showLoadError(type, error);
                break;

        }
    }


    @Override
    public io.reactivex.observers.DisposableObserver<String> loadFundFlow(String marketUnicode, String unicode) {
        Map<String, Object> params = OptionalRequests.stockTokenParams(unicode, UserSession.getUserTokenOrDeviceToken());
        // Example: when isHkIndexOrWarrantType returns true the call is requestFundFlow("hk",
        // "HKFundFlow", params); any other result sends "us" and "USFundFlow".
        boolean isHk = StockMarketUtil.isHkIndexOrWarrantType(marketUnicode);
        return fundFlowApi.requestFundFlow(isHk ? "hk" : "us",
                isHk ? "HKFundFlow" : "USFundFlow",
                params);
    }


}
