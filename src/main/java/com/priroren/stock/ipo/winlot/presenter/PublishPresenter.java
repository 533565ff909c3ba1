/*
 * Parses the raw response into SubResultBean and reports either the non-empty publish list or a
 * numbered error to the ListCallback. It creates its own PublishRepository with itself as the
 * callback, so requestPage leads back here through onResponse or onFailure.
 */
package com.priroren.stock.ipo.winlot.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.ipo.newstock.dialog.win_lot_result.bean.SubResultBean;
import com.priroren.stock.ipo.winlot.callback.LoadCallback;
import com.priroren.stock.ipo.winlot.callback.ListCallback;
import com.priroren.stock.ipo.winlot.callback.PageLoader;
import com.priroren.stock.ipo.winlot.data.PublishRepository;
import com.priroren.stock.tool.StockCommonUtils;

public class PublishPresenter implements LoadCallback {

    private PageLoader loader;
    private ListCallback view;

    public PublishPresenter(ListCallback view) {
        this.loader = new PublishRepository(this);
        this.view = view;
    }

    @Override
    public void requestPage(int cacheKey) {
        loader.loadPage(cacheKey);
    }

    @Override
    public void onResponse(String response) {
        // The try also covers view.onSuccess, so an exception thrown while the view handles the
        // list is reported as error 2.
        try {
            SubResultBean subResultBean = JSON.parseObject(response, SubResultBean.class);
            if (subResultBean != null) {
                // Null data is checked before the code, so a code of 0 with no data still gives
                // error 3.
                if (subResultBean.getData() == null || subResultBean.getCode() != 0) {
                    view.onError(3);//data为空或code!=0
                } else {
                    if (!StockCommonUtils.isListEmpty(subResultBean.getData().getPublishList())) {
                        view.onSuccess(subResultBean.getData().getPublishList());
                    } else {
                        view.onError(1);//发布列表为空
                    }
                }
            } else {
                view.onError(0);//解析结果为空
            }
        } catch (Exception e) {
            view.onError(2);//json转换异常
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        view.onError(4);//请求失败
    }

}
