/*
 * Connects the view to the data source: the load methods start queries, and the data source calls
 * back here with raw JSON. This class parses the JSON with fastjson into bean classes and either
 * passes lists to the view or sets a numeric status. It builds its own data source with itself as
 * the callback, so each presenter has exactly one. Each query has its own status values for a
 * missing payload, an exception and a transport error, and both use status 0 when parsing yields
 * null.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract.TjzHsCallback;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract.TjzHsDataSource;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract.TjzHsView;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.model.TjzHsDataSourceImpl;
import com.priroren.stock.tool.ToastTool;

/**
 * 沪深交易 Presenter，负责解析数据并更新视图
 */
public class TjzHsPresenter implements TjzHsCallback {

    private TjzHsView view;
    private TjzHsDataSource dataSource;

    public TjzHsPresenter(TjzHsView view) {
        this.view = view;
        this.dataSource = new TjzHsDataSourceImpl(this);
    }

    /**
     * A non-null data list goes straight to the view. A bean with null data shows its message as a
     * toast if there is one, then sets status 3. A null parse result sets 0. Any exception,
     * including one thrown by the view, sets 6.
     */
    @Override
    public void onEntrustData(String jsonResult) {
        try {
            TjzHSEntrustBean entrustBean = JSON.parseObject(jsonResult, TjzHSEntrustBean.class);
            if (entrustBean != null) {
                if (entrustBean.getData() != null) {
                    view.showEntrustList(entrustBean.getData());
                } else {
                    if (!TextUtils.isEmpty(entrustBean.getMessage())) {
                        ToastTool.showToast(entrustBean.getMessage());
                    }
                    view.showStatus(3);
                }
            } else {
                view.showStatus(0);
            }
        } catch (Exception e) {
            view.showStatus(6);
        }
    }

    /**
     * Follows the same steps as entrust handling but uses statuses 7 and 8; the view gets the
     * order list, with getHisCount as the total.
     */
    @Override
    public void onConditionData(String jsonResult) {
        try {
            ConditionRecordTJZBean conditionRecordTJZBean = JSON.parseObject(jsonResult, ConditionRecordTJZBean.class);
            if (conditionRecordTJZBean != null) {
                if (conditionRecordTJZBean.getData() != null) {
                    view.showConditionRecords(conditionRecordTJZBean.getData().getOrder(), conditionRecordTJZBean.getData().getHisCount());
                } else {
                    if (!TextUtils.isEmpty(conditionRecordTJZBean.getMessage())) {
                        ToastTool.showToast(conditionRecordTJZBean.getMessage());
                    }
                    view.showStatus(7);
                }
            } else {
                view.showStatus(0);
            }
        } catch (Exception e) {
            view.showStatus(8);
        }
    }

    /**
     * The throwable is dropped; only status 4 reaches the view.
     */
    @Override
    public void onEntrustError(Throwable error) {
        view.showStatus(4);
    }

    @Override
    public void onConditionError(Throwable error) {
        view.showStatus(9);
    }

    /**
     * Forwards the argument as the branch number, with empty start and end days.
     */
    @Override
    public void loadEntrust(String branchNo) {
        dataSource.queryEntrust(branchNo, "", "");
    }

    /**
     * The market code is always "A".
     */
    @Override
    public void loadCondition(String d_stockcode) {
        dataSource.queryCondition(d_stockcode, "A");
    }
}
