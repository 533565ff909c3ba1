/*
 * Binds each company manager entry from the IPO information response to a row showing a name and a
 * position. The constructor registers one item type, 8336, with its row layout.
 */
package com.priroren.stock.ipo.issued.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.fragment.newstock.issued.bean.IPOInformationBean;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class ManagersAdapter extends BaseMultiItemQuickAdapter<IPOInformationBean.DataBean.ManagersBean, BaseViewHolder> {
    public ManagersAdapter(List<IPOInformationBean.DataBean.ManagersBean> data) {
        super(data);
        addItemType(8336, R.layout.layout_issued_stock_information_item3);
    }

    @Override
    protected void convert(BaseViewHolder helper, IPOInformationBean.DataBean.ManagersBean item) {
        // Both fields are passed through StockUtils.nonNullString before binding, as in the
        // investors adapter.
        helper.m(R.id.nameTv, StockUtils.nonNullString(item.getName()));
        helper.m(R.id.titleTv, StockUtils.nonNullString(item.getPosition()));
    }
}
