/*
 * View contract the broker-selection presenter drives: it shows parsed broker intro items,
 * opened-account data, or an error state picked by an integer code.
 */
package com.priroren.stock.brokerselect.contract;

import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.fragment.trade.brokerselect.bean.BrokerIntroBean;

import java.util.List;

public interface BrokerSelectView {

    void showBrokerIntro(List<BrokerIntroBean.DataBean> list);

    /**
     *
     * @param type 0表示接口请求异常
     *             1表示接口网络异常
     */
    void showErrorView(int type);

    void showAccountInfo(OpenAccountData data);
}
