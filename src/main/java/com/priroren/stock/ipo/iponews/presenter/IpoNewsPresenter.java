/*
 * Links the IPO news view to a model that the presenter builds itself, and parses the model's JSON
 * replies with Gson. Each reply ends either in showing the data or in one of three error codes.
 */
package com.priroren.stock.ipo.iponews.presenter;

import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.ipo.iponews.bean.IPONewsBean;
import com.priroren.stock.ipo.iponews.contract.IpoNewsModel;
import com.priroren.stock.ipo.iponews.contract.IpoNewsModelListener;
import com.priroren.stock.ipo.iponews.contract.IpoNewsView;
import com.priroren.stock.ipo.iponews.model.IpoNewsModelImpl;

public class IpoNewsPresenter implements IpoNewsModelListener {
    private IpoNewsView view;
    private IpoNewsModel model;

    public IpoNewsPresenter(IpoNewsView view) {
        // Passing this makes the presenter the model's listener, so onSuccess and onError calls
        // land in the methods below.
        model = new IpoNewsModelImpl(this);
        this.view = view;
    }

    @Override
    public void loadNewsList(int type, long time) {
        // Only type 6 uses loadNewsList; any other value, e.g. 3, goes to loadNewsPage as its
        // page, with the same time.
        if (type == 6) {
            model.loadNewsList(type, time);
        }else {
            model.loadNewsPage(type, time);
        }
    }

    @Override
    public void onSuccess(String json) {
        // Routes the parsed result: a null bean shows error 0, a bean with null data shows 1, and
        // a network error in onError shows 2.
        IPONewsBean ipoNewsBean = GsonHelper.getInstance().fromJson(json, IPONewsBean.class);
        if (ipoNewsBean != null ) {
            if (ipoNewsBean.getData() != null){
                view.showNews(ipoNewsBean.getData());
            }else{
                view.showErrorView(1);
            }
        }else {
            view.showErrorView(0);
        }
    }

    @Override
    public void onError(Throwable e) {
        view.showErrorView(2);
    }

    @Override
    public void loadNewsByCode(int type, String code, int count) {
        model.loadNewsByCode(type, code, count);
    }
}
