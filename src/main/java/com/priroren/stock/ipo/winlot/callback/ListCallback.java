/*
 * Receives the outcome of a result request: a non-empty publish list or an integer error code.
 */
package com.priroren.stock.ipo.winlot.callback;

import com.priroren.stock.ipo.newstock.dialog.win_lot_result.bean.SubResultBean;

import java.util.List;

public interface ListCallback {
    void onSuccess(List<SubResultBean.DataBean.PublishListBean> publishList);

    void onError(int code);
}
