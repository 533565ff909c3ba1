/*
 * Connects the entrust view to its repository: the request methods start queries, and the
 * repository calls back here with raw JSON text or errors. Each response is parsed with fastjson
 * and either shown in the view or turned into an error code. Entrust and condition records use
 * separate codes, for example 4 and 9 for failed requests and 6 and 8 for thrown exceptions.
 */
package com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.contract.EntrustRepository;
import com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.contract.EntrustRepositoryCallback;
import com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.contract.EntrustView;
import com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.model.EntrustRepositoryImpl;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.contract.IEntrustPresenter;
import com.priroren.stock.tool.ToastTool;

public class EntrustPresenter implements EntrustRepositoryCallback, IEntrustPresenter {

    private EntrustView view;
    private EntrustRepository repository;

    public EntrustPresenter(EntrustView view) {
        // The repository is created with this presenter as its callback, so every result of its
        // queries returns to the methods below.
        this.repository = new EntrustRepositoryImpl(this);
        this.view = view;
    }

    @Override
    public void onEntrustLoaded(String text) {
        // Any exception inside the try, whether from parsing or from the view calls, ends as code
        // 6. For example, text that parses but has null data shows its message as a toast, if
        // there is one, and then code 3.
        try {
            TjzEntrustBean bean = JSON.parseObject(text, TjzEntrustBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    view.showEntrustList(bean.getData());
                } else {
                    // 没有获取到对应的数据
                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        ToastTool.showToast(bean.getMessage());
                    }

                    view.showError(3);
                }
            } else {
                view.showError(0);
            }
        } catch (Exception e) {
            view.showError(6);
        }
    }

    @Override
    public void onConditionRecordLoaded(String text) {
        try {
            ConditionRecordTJZBean bean = JSON.parseObject(text, ConditionRecordTJZBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    // Orders and history count both come from the same data object, which is
                    // checked for null first. Missing data gives 7 and a thrown exception 8, the
                    // condition-record counterparts of 3 and 6.
                    view.showConditionRecords(bean.getData().getOrder(), bean.getData().getHisCount());
                } else {
                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        ToastTool.showToast(bean.getMessage());
                    }

                    view.showError(7);
                }
            } else {
                view.showError(0);
            }
        } catch (Exception e) {
            view.showError(8);
        }
    }

    @Override
    public void onEntrustError(Throwable e) {
        view.showError(4);
    }

    @Override
    public void onConditionRecordError(Throwable e) {
        view.showError(9);
    }

    @Override
    public void requestEntrust(String status) {
        repository.queryEntrustList(status, "", "");
    }

    @Override
    public void requestConditionRecord(String status) {
        // The status becomes the sd argument, and the pd argument is fixed to HK.
        repository.queryConditionRecord(status, "HK");
    }
}
