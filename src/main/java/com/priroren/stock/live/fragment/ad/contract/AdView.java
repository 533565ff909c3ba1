/*
 * View side of the ad screen: it shows ad data or an error of a numbered type.
 */
package com.priroren.stock.live.fragment.ad.contract;

import com.priroren.stock.live.fragment.chat.bean.LiveAdBean;

public interface AdView {
    void showAd(LiveAdBean.DataBean adData);
    void showErrorView(int type);
}
