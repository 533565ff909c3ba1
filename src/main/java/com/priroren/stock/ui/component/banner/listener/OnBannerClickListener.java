package com.priroren.stock.ui.component.banner.listener;

/**
 * Told of a click on a banner page.
 */
public interface OnBannerClickListener {
    void onBannerClick(int position);
}
