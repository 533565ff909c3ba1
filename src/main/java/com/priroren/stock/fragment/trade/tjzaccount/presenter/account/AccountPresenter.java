/*
 * Turns raw JSON handed back by TjzAccountPresenterImpl into calls on a TjzAssetView: parsed
 * asset, module and position data go to the matching show method, and each missing-data or failure
 * path instead selects a fixed index through showTabIndex. The presenter is also the repository's
 * callback, since the repository is built with this. Several callbacks start the next request:
 * onComplete fetches account info, onMessage fetches with the given code, hideLoading posts a
 * trade-token body and showLoading cancels.
 */
package com.priroren.stock.fragment.trade.tjzaccount.presenter.account;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.ui.contract.TjzAccountPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.ui.contract.TjzAccountView;
import com.priroren.stock.fragment.trade.tjzaccount.ui.contract.TjzAssetView;
import com.priroren.stock.fragment.trade.tjzaccount.ui.repository.TjzAccountPresenterImpl;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;

import okhttp3.RequestBody;

public class AccountPresenter implements TjzAccountView {
    private TjzAssetView view;
    /**
     * Built per presenter; it reports back through the TjzAccountView methods below.
     */
    private TjzAccountPresenter repository = new TjzAccountPresenterImpl(this);

    public AccountPresenter(TjzAssetView view) {
        this.view = view;
    }

    @Override
    public void onDataLoaded(String jsonData) {
        // A null parse result selects index 0; unlike onFetchSuccess, a parse exception here is
        // not caught.
        TjzAssetBean assetBean = JSON.parseObject(jsonData, TjzAssetBean.class);
        if(assetBean != null) {
            view.showAssetInfo(assetBean);
        }else {
            view.showTabIndex(0);
        }
    }

    @Override
    public void onAccountLoaded(String jsonData) {
        TjzAccountModuleBean homeListBean = JSON.parseObject(jsonData,TjzAccountModuleBean.class);
        if(homeListBean != null) {
            // A missing bean and an empty home list both select index 4, so both look the same to
            // the view.
            if(!StockCommonUtils.isListEmpty(homeListBean.getHomeList())) {
                view.showModuleList(homeListBean.getHomeList());
            }else {
                view.showTabIndex(4);
            }
        }else {
            view.showTabIndex(4);
        }

    }

    @Override
    public void hideLoading() {
        // The trade token and full fund account id are read from StockUtils on each call, so every
        // request carries the current values.
        RequestBody finalbody = TradeRequestBodies.buildTradeTokenBody(StockUtils.getTradeToken2(),
                StockUtils.getFullFundAccountId2());
        repository.fetchWithBody(finalbody);
    }

    @Override
    public void showLoading() {
        repository.cancelRequest();
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // Failure paths map to distinct indexes: request failure 2, fetch failure 3, commit
        // failure 5.
        view.showTabIndex(2);
    }

    @Override
    public void onCommitFailed(Throwable throwable) {
        view.showTabIndex(5);
    }

    @Override
    public void onFetchFailed(Throwable throwable) {
        view.showTabIndex(3);
    }

    @Override
    public void onFetchSuccess(String jsonData) {
        // The try also covers showPositionList, so an exception thrown inside the view is caught
        // and reported as index 6 too.
        try {
            TjzPositionBean tjzPositionBean = JSON.parseObject(jsonData, TjzPositionBean.class);
            if(tjzPositionBean != null && tjzPositionBean.getData() != null) {
                view.showPositionList(tjzPositionBean.getData());
            }else {
                view.showTabIndex(7);  //持仓没有数据
            }
        }catch (Exception e) {
            view.showTabIndex(6); //持仓解析异常
        }
    }

    @Override
    public void onComplete() {
        //查询模块
        repository.fetchAccountInfo();
    }

    @Override
    public void onMessage(String message) {
        repository.fetchWithCode(message);
    }
}
