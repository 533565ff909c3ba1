/*
 * Connects the view to a network loader. request hands the code to the loader, which later calls
 * onSuccess or onFailure on this same object. A successful response is parsed as JSON into
 * MainBusinessData, and the view then either shows its date list or gets an error type from the
 * nested null and empty checks. A failure always reports type 0.
 */
package com.priroren.stock.quotes.brief_intro.main_business.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.quotes.brief_intro.main_business.bean.MainBusinessData;
import com.priroren.stock.quotes.brief_intro.main_business.contract.MainBusinessLoadCallback;
import com.priroren.stock.quotes.brief_intro.main_business.contract.MainBusinessLoader;
import com.priroren.stock.quotes.brief_intro.main_business.contract.MainBusinessView;
import com.priroren.stock.quotes.brief_intro.main_business.network.MainBusinessNetworkLoader;
import com.priroren.stock.tool.StringUtil;

public class MainBusinessPresenter implements MainBusinessLoadCallback {

    private MainBusinessView view;
    private MainBusinessLoader loader;

    public MainBusinessPresenter(MainBusinessView view) {
        this.loader = new MainBusinessNetworkLoader(this);
        this.view = view;
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // A result with any sign other than 0 is dropped without telling the view.
        if (0 == requestCode) {
            // Exceptions thrown by showDataList also land in this catch and are reported as type
            // 1.
            try {
                MainBusinessData data = JSON.parseObject(result, MainBusinessData.class);
                if (data != null) {
                    if (data.getData() != null) {
                        if (!StringUtil.isListEmpty(data.getData().getDataList())) {
                            view.showDataList(data.getData().getDataList());
                        } else {
                            view.showError13(requestCode, 4);
                        }
                    } else {
                        view.showError13(requestCode, 3);
                    }
                } else {
                    view.showError13(requestCode, 2);
                }
            } catch (Exception e) {
                view.showError13(requestCode, 1);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, Throwable t) {
        view.showError13(requestCode, 0);
    }

    @Override
    public void request(String code) {
        loader.load(code);
    }
}
