/*
 * Connects the view to a network loader. request passes the code on, and the loader later calls
 * onSuccess or onFailure on this object. A successful response is parsed as JSON into
 * MainHolderBean, and the view then either shows its date list or gets an error type from the
 * nested null and empty checks. A failure always reports type 0.
 */
package com.priroren.stock.quotes.brief_intro.main_holder.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.quotes.brief_intro.main_holder.bean.MainHolderBean;
import com.priroren.stock.quotes.brief_intro.main_holder.contract.MainHolderLoadCallback;
import com.priroren.stock.quotes.brief_intro.main_holder.contract.MainHolderLoader;
import com.priroren.stock.quotes.brief_intro.main_holder.contract.MainHolderView;
import com.priroren.stock.quotes.brief_intro.main_holder.network.MainHolderNetworkLoader;
import com.priroren.stock.tool.StringUtil;

public class MainHolderPresenter implements MainHolderLoadCallback {

    private MainHolderView view;
    private MainHolderLoader loader;

    public MainHolderPresenter(MainHolderView view) {
        this.loader = new MainHolderNetworkLoader(this);
        this.view = view;
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Results with a sign other than 0 are ignored, so the view hears nothing for them.
        if (0 == requestCode) {
            // Exceptions from showDataList also reach this catch and are reported as type 1.
            try {
                MainHolderBean data = JSON.parseObject(result, MainHolderBean.class);
                if (data != null) {
                    if (data.getData() != null) {
                        if (!StringUtil.isListEmpty(data.getData().getDataList())) {
                            view.showDataList(data.getData().getDataList());
                        } else {
                            view.showError14(requestCode, 4);
                        }
                    } else {
                        view.showError14(requestCode, 3);
                    }
                } else {
                    view.showError14(requestCode, 2);
                }
            } catch (Exception e) {
                view.showError14(requestCode, 1);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, Throwable t) {
        // The sign is passed through unchanged here, whatever its value.
        view.showError14(requestCode, 0);
    }

    @Override
    public void request(String code) {
        loader.load(code);
    }
}
