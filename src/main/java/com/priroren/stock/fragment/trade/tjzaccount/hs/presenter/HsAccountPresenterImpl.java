/*
 * Turns the repository's raw JSON responses into beans with fastjson and hands them to the view,
 * or reports an int flag through showError. The constructor creates an AccountRepositoryImpl with
 * this presenter as its AccountCallback, so each request method here delegates to the repository,
 * and each result comes back through one of the on...Success or on...Failed methods. The flags
 * used are 4 for the home list, 0 for assets, 7 and 6 for positions, and 2, 3 and 5 for the three
 * network failures.
 */
package com.priroren.stock.fragment.trade.tjzaccount.hs.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.contract.AccountCallback;
import com.priroren.stock.fragment.trade.tjzaccount.contract.AccountRepository;
import com.priroren.stock.fragment.trade.tjzaccount.contract.HsAccountView;
import com.priroren.stock.fragment.trade.tjzaccount.model.AccountRepositoryImpl;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSPositionBean;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;

import okhttp3.RequestBody;

/**
 * Presenter for the HS account page. It forwards requests to the repository and turns each result
 * into a view call, sending one showError flag per failure path.
 */
public class HsAccountPresenterImpl implements AccountCallback {
    private final AccountRepository model;
    private final HsAccountView view;

    public HsAccountPresenterImpl(HsAccountView view) {
        // The repository gets this presenter as its callback, so results of loadHomeList,
        // requestAsset and requestPositions return to the methods below.
        this.model = new AccountRepositoryImpl(this);
        this.view = view;
    }

    @Override
    public void onHomeListSuccess(String responseBody) {
        TjzHSAccountModuleBean bean = null;
        bean = JSON.parseObject(responseBody, TjzHSAccountModuleBean.class);
        // A null parse result and a bean whose home list is empty both end in flag 4, so the view
        // cannot tell them apart.
        if (bean == null) {
            view.showError(4);
        } else {
            if (!StockCommonUtils.isListEmpty(bean.getHomeList())) {
                view.showHomeList(bean.getHomeList());
            } else {
                view.showError(4);
            }
        }
    }


    @Override
    public void onAssetSuccess(String responseBody) {
        TjzHSAssetBean bean = null;
        bean = JSON.parseObject(responseBody, TjzHSAssetBean.class);
        // Only a null bean is rejected; the bean's fields go to showAsset without further checks.
        if (bean == null) {
            view.showError(0);
        } else {
            view.showAsset(bean);
        }
    }

    @Override
    public void onPositionSuccess(String responseBody) {
        TjzHSPositionBean bean = null;

        // Only the position parse is wrapped in try. A thrown exception, including one thrown from
        // showPositions itself, gives flag 6. A null bean or null data list gives 7, and an empty
        // data list is still passed to the view.
        try {
            bean = JSON.parseObject(responseBody, TjzHSPositionBean.class);
            if (bean != null && bean.getData() != null) {
                view.showPositions(bean.getData());

            } else {
                view.showError(7);
            }
        } catch (Exception e) {
            view.showError(6);
        }
    }

    @Override
    public void onHomeListFailed(Throwable e) {
        // The Throwable is not forwarded, so the view learns only which request failed, from flag
        // 2, 3 or 5.
        view.showError(2);
    }

    @Override
    public void onAssetFailed(Throwable e) {
        view.showError(3);
    }

    @Override
    public void onPositionFailed(Throwable e) {
        view.showError(5);
    }

    @Override
    public void loadHomeList() {
        model.loadHomeList();
    }

    @Override
    public void requestAsset(String url) {
        model.requestAsset(url);
    }

    @Override
    public void requestPositions() {
        // The token and fund account id are read from StockUtils on each call, so every positions
        // request carries the values current at that moment.
        RequestBody body = TradeRequestBodies.buildTradeTokenBody(
                StockUtils.getTradeToken2(),
                StockUtils.getFullFundAccountId4A());
        model.requestPositions(body);
    }

    @Override
    public void onCancel() {
        // Cancelling is delegated entirely to the repository; the presenter keeps no request state
        // of its own.
        model.cancelRequest();
    }
}
