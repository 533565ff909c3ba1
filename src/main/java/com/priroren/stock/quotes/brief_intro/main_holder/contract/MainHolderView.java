package com.priroren.stock.quotes.brief_intro.main_holder.contract;

import com.priroren.stock.quotes.brief_intro.main_holder.bean.MainHolderBean;

import java.util.List;

/**
 * Receives either a non-empty list of periods or an error code.
 */
public interface MainHolderView {
    /**
     * type: 0 request failed, 1 parse error, 2 no response object, 3 no data, 4 empty list
     */
    void showError14( int sign, int type);

    void showDataList( List<MainHolderBean.DataBean.DataListBean> infoData);
}
