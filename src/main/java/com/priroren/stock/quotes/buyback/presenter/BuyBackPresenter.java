/*
 * Turns a buy-back response into view calls. createModel makes a BuyBackModel with this presenter
 * as its ResponseListener, and getDataClass names BuyBackBean.DataBean as the type the data is
 * parsed into. onDataParsed then sends a non-empty record list to showRecords, and any other list
 * to showEmpty.
 */
package com.priroren.stock.quotes.buyback.presenter;

import com.priroren.stock.quotes.brief_intro.buy_back.bean.BuyBackBean;
import com.priroren.stock.quotes.json.ObjectHandler;
import com.priroren.stock.quotes.buyback.model.BuyBackModel;
import com.priroren.stock.quotes.buyback.view.BuyBackView;
import com.priroren.stock.tool.StringUtil;

public class BuyBackPresenter extends ObjectHandler<BuyBackBean.DataBean> {
    /**
     * The same view is also given to the superclass. This typed field is kept so the buy-back
     * methods can be called on it.
     */
    private BuyBackView view;

    public BuyBackPresenter(BuyBackView view) {
        super(view);
        this.view = view;
    }

    @Override
    protected Class<BuyBackBean.DataBean> getDataClass() {
        return BuyBackBean.DataBean.class;
    }

    @Override
    protected BuyBackModel createModel() {
        return new BuyBackModel(this);
    }

    @Override
    protected void onDataParsed(BuyBackBean.DataBean data) {
        if (!StringUtil.isListEmpty(data.getRecordList())) {
            view.showRecords(data.getRecordList());
        } else {
            view.showEmpty();

        }
    }
}
