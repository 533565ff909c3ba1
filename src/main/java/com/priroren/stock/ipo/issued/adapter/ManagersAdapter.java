package com.priroren.stock.ipo.issued.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.e_2;
import com.priroren.stock.R;
import com.priroren.stock.fragment.newstock.issued.bean.IPOInformationBean;
import com.priroren.stock.util.StockUtils;

import java.util.List;

/**
 * Renders one manager row with name and position; null fields are replaced by non-null strings.
 */
public class ManagersAdapter extends b_2<IPOInformationBean.DataBean.ManagersBean, e_2> {
    public ManagersAdapter(List<IPOInformationBean.DataBean.ManagersBean> data) {
        super(data);
        b1(8336, R.layout.layout_issued_stock_information_item3);
    }

    @Override
    protected void w(e_2 helper, IPOInformationBean.DataBean.ManagersBean item) {
        helper.m(R.id.nameTv, StockUtils.nonNullString(item.getName()));
        helper.m(R.id.titleTv, StockUtils.nonNullString(item.getPosition()));
    }
}
