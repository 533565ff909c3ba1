package com.priroren.stock.quotes.futures.contract;

import com.priroren.stock.quotes.futab.bean.FuTabADBean;
import com.priroren.stock.quotes.futab.bean.FuTabBean;

import java.util.List;

/**
 * Screen side of the futures tab: the category list, the empty state and the top banner.
 */
public interface FuTabView {
    void showList(List<FuTabBean.DataBean> list);

    void showNoData(int size);

    void showAdBanner(FuTabADBean.DataBean data);
}
