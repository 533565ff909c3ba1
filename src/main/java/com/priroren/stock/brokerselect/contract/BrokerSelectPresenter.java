/*
 * Presenter contract for broker selection: the load methods start requests, and the on-methods
 * receive account, intro, failure or empty results.
 */
package com.priroren.stock.brokerselect.contract;

import com.priroren.stock.data.entity.OpenAccountBaseData;

public interface BrokerSelectPresenter {

    void loadAccountInfo();

    void onAccountLoaded(OpenAccountBaseData data);

    void onIntroLoaded(String data);

    void onIntroFailed(Throwable e);

    void onNoData();

    void loadBrokerIntro();

}
