/*
 * Drives the US account screen: it builds asset, account-module and position requests, sends them
 * through a model created with this presenter as callback, and parses each JSON reply into a bean
 * for the view. Every failure goes to showError7 with a distinct status: 0 null asset, 3 asset
 * request failure, 4 missing or empty module list, 2 module request failure, 7 missing position
 * data, 6 position parse exception, 5 position request failure.
 */
package com.priroren.stock.fragment.trade.tjzaccount.usaccount.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.us.contract.UsAccountModel;
import com.priroren.stock.fragment.trade.tjzaccount.us.contract.UsAccountPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.us.contract.UsAccountView;
import com.priroren.stock.fragment.trade.tjzaccount.us.model.UsAccountModelImpl;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;

import okhttp3.RequestBody;

public class UsAccountPresenterImpl implements UsAccountPresenter {
    private UsAccountView view;
    private UsAccountModel model;

    public UsAccountPresenterImpl(UsAccountView view) {
        // The model calls back into this presenter, so it must be built with this before any
        // request is made.
        this.model = new UsAccountModelImpl(this);
        this.view = view;
    }

    @Override
    public void cancelRequest() {
        model.cancelRequest();
    }

    @Override
    public void requestAsset() {
        // The asset body is built from the stored trade token and US fund account id at call time.
        // requestPosition instead takes its token from the caller.
        String tradeToken = StockUtils.getTradeToken2();
        String accountId = StockUtils.getUsFullFundAccountId();
        RequestBody body = TradeRequestBodies.buildTradeTokenBody(tradeToken, accountId);
        model.requestAsset(body);
    }


    @Override
    public void onAssetSuccess(String json) {
        TjzUSAssetBean usAssetBean = JSON.parseObject(json, TjzUSAssetBean.class);
        if (usAssetBean != null) {
            view.showAsset(usAssetBean);
        } else {
            view.showError7(0);
        }
    }

    @Override
    public void onAssetFailure(Throwable e) {
        view.showError7(3);
    }

    @Override
    public void requestAccountModule() {
        model.requestAccountModule();
    }

    @Override
    public void onAccountModuleSuccess(String json) {
        // A null bean and an empty home list both map to status 4, so the view cannot tell them
        // apart.
        TjzUSAccountModuleBean firstPageBean = JSON.parseObject(json, TjzUSAccountModuleBean.class);
        if (firstPageBean != null) {
            if (!StringUtil.isListEmpty(firstPageBean.getHomeList())) {
                view.showAccountModules(firstPageBean.getHomeList());
            } else {
                view.showError7(4);
            }
        } else {
            view.showError7(4);
        }
    }

    @Override
    public void onAccountModuleFailure(Throwable e) {
        view.showError7(2);
    }

    @Override
    public void requestPosition(String tradeToken) {
        model.requestPosition(tradeToken);
    }

    @Override
    public void onPositionSuccess(String json) {
        try{
            // Only the position reply is parsed inside a try. A parse exception gives status 6,
            // and a null bean or null data gives 7.
            TjzUSPositionBean usPositionBean = JSON.parseObject(json, TjzUSPositionBean.class);
            if (usPositionBean != null && usPositionBean.getData() != null) {
                view.showPositions(usPositionBean.getData());
            } else {
                view.showError7(7);
            }
        }catch (Exception ex){
            view.showError7(6);
        }
    }

    @Override
    public void onPositionFailure(Throwable e) {
        view.showError7(5);
    }

}
