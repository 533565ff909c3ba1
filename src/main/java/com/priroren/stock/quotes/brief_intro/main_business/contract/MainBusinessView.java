package com.priroren.stock.quotes.brief_intro.main_business.contract;

import com.priroren.stock.quotes.brief_intro.main_business.bean.MainBusinessData;

import java.util.List;

/**
 * Receives either a non-empty list of periods or an error code.
 */
public interface MainBusinessView {
    void showDataList( List<MainBusinessData.DataBean.DataListBean> infoData);

    /**
     * type: 0 request failed, 1 parse error, 2 no response object, 3 no data, 4 empty list
     */
    void showError13(int sign, int type);
}
