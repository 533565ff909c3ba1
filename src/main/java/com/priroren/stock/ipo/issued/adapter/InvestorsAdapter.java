/*
 * Binds each investor entry of the IPO information response to one row in a multi-item list. The
 * constructor registers a single item type, 8338, with its row layout, and convert fills four text
 * views per row from the item's fields.
 */
package com.priroren.stock.ipo.issued.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.fragment.newstock.issued.bean.IPOInformationBean;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class InvestorsAdapter extends BaseMultiItemQuickAdapter<IPOInformationBean.DataBean.InvestorsBean, BaseViewHolder> {
    public InvestorsAdapter(List<IPOInformationBean.DataBean.InvestorsBean> data) {
        super(data);
        addItemType(8338, R.layout.layout_issued_stock_information_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, IPOInformationBean.DataBean.InvestorsBean item) {
        // The name, subscription ratio and release date are passed through
        // StockUtils.nonNullString before binding, while the subscription count goes through
        // String.valueOf instead.
        helper.m(R.id.companyTv, StockUtils.nonNullString(item.getName()));
        helper.m(R.id.subCountTv, String.valueOf(item.getSubCount()));
        helper.m(R.id.subRatioTv, StockUtils.nonNullString(item.getSubRatio()));
        helper.m(R.id.releaseTimeTv, StockUtils.nonNullString(item.getReleaseDate()));
    }
}
