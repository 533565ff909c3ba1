/*
 * Runs the change-hold request and turns its reply into view calls. onSuccess(stockCode) starts
 * the request through ChangeHoldRemoteSource, which answers with onFailure(0, body) or onError(0,
 * error). The body is parsed into a ChangeHoldBean. A non-empty list goes to showChangeHolds, and
 * every other outcome goes to onSelectionChanged with action 0 and a status code from 0 to 4.
 */
package com.priroren.stock.quotes.brief_intro.change_hold.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.quotes.brief_intro.change_hold.bean.ChangeHoldBean;
import com.priroren.stock.quotes.changehold.callback.ChangeHoldCallback;
import com.priroren.stock.quotes.changehold.callback.NetworkCallback;
import com.priroren.stock.quotes.changehold.callback.StringCallback;
import com.priroren.stock.quotes.brief_intro.change_hold.model.ChangeHoldRemoteSource;
import com.priroren.stock.tool.StringUtil;

public class ChangeHoldPresenter implements NetworkCallback {


    private ChangeHoldCallback view;
    private StringCallback dataSource;

    public ChangeHoldPresenter(ChangeHoldCallback view) {
        this.dataSource = new ChangeHoldRemoteSource(this);
        this.view = view;
    }


    @Override
    public void onSuccess(String stockCode) {
        dataSource.onMessage(stockCode);
    }

    @Override
    public void onFailure(int action, String t) {
        // Only action 0 is handled. The status codes are 1 for any thrown exception (including one
        // from showChangeHolds), 2 for a null bean, 3 for null data and 4 for an empty list.
        if (action == 0) {
            try {
                ChangeHoldBean changeHoldBean = JSON.parseObject(t, ChangeHoldBean.class);
                if (changeHoldBean != null) {//返回数据有效
                    if (changeHoldBean.getData() != null) {//有数据
                        if (!StringUtil.isListEmpty(changeHoldBean.getData().getList())) {//列表有效
                            view.showChangeHolds(changeHoldBean.getData().getList());
                        } else {
                            //列表无效
                            view.onSelectionChanged(action, 4);
                        }
                    } else {
                        //数据无效
                        view.onSelectionChanged(action, 3);
                    }
                } else {
                    //返回错误
                    view.onSelectionChanged(action, 2);
                }
            } catch (Exception e) {
                //解析错误
                view.onSelectionChanged(action, 1);
            }
        }
    }

    //action=0  获取持仓失败
    @Override
    public void onError(int action, Throwable t) {
        // Status 0 marks a request or network error, as distinct from the parse and content codes
        // 1 to 4.
        view.onSelectionChanged(action, 0);
    }
}
