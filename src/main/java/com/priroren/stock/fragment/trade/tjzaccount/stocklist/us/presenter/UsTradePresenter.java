/*
 * Turns raw JSON from the repository into beans and drives the view. A parsed list goes to
 * showEntrustList or showConditionRecords, and every other outcome becomes a numeric onError code.
 * The presenter builds its own repository around itself, so requests started through
 * requestEntrust and requestCondition report back to this instance.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract.UsTradeDataSource;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract.UsTradeListener;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract.UsTradeView;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.model.UsTradeRepository;
import com.priroren.stock.tool.ToastTool;

public class UsTradePresenter implements UsTradeListener {
    private UsTradeView view;
    private UsTradeDataSource dataSource;

    /**
     * Each presenter owns one repository, and that repository's callbacks return to this instance.
     */
    public UsTradePresenter(UsTradeView view) {
        this.view = view;
        dataSource = new UsTradeRepository(this);
    }

    @Override
    public void onEntrustSuccess(String response) {
        // Error codes on the entrust path: 0 when parsing yields null, 3 when data is missing, 6
        // when parsing or the view call throws, and 4 for a failed request in onEntrustError. For
        // example, a body with no data but a message shows that message as a toast and then
        // reports 3.
        try {
            TjzUSEntrustBean tjzUSEntrustBean = JSON.parseObject(response, TjzUSEntrustBean.class);
            if (tjzUSEntrustBean != null) {
                if (tjzUSEntrustBean.getData() != null) {
                    view.showEntrustList(tjzUSEntrustBean.getData());
                } else {
                    // A null or empty message skips the toast, but the error is still reported.
                    if (!TextUtils.isEmpty(tjzUSEntrustBean.getMessage())) {
                        ToastTool.showToast(tjzUSEntrustBean.getMessage());
                    }
                    view.onError(3);
                }
            } else {
                view.onError(0);
            }
        } catch (Exception e) {
            view.onError(6);
        }
    }

    @Override
    public void onConditionSuccess(String response) {
        // The condition path mirrors the entrust path with its own codes: 0 for a null parse, 7
        // for missing data, 8 for an exception, and 9 for a failed request.
        try {
            ConditionRecordTJZBean conditionRecordTJZBean = JSON.parseObject(response, ConditionRecordTJZBean.class);
            if (conditionRecordTJZBean != null) {
                if (conditionRecordTJZBean.getData() != null) {
                    // The order list and the history count both come from data, so a null order
                    // list is passed on to the view as it is.
                    view.showConditionRecords(
                        conditionRecordTJZBean.getData().getOrder(),
                        conditionRecordTJZBean.getData().getHisCount()
                    );
                } else {

                    if (!TextUtils.isEmpty(conditionRecordTJZBean.getMessage())) {
                        ToastTool.showToast(conditionRecordTJZBean.getMessage());
                    }
                    view.onError(7);
                }
            } else {
                view.onError(0);
            }
        } catch (Exception e) {
            view.onError(8);
        }
    }

    @Override
    public void onEntrustError(Throwable throwable) {
        view.onError(4);
    }

    @Override
    public void onConditionError(Throwable throwable) {
        view.onError(9);
    }

    @Override
    public void requestEntrust(String account) {
        dataSource.submitEntrust(account, "", "");
    }

    @Override
    public void requestCondition(String market) {
        dataSource.queryCondition(market, "US");
    }
}
