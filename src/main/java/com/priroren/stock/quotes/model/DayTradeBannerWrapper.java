/*
 * Wraps the banner links as one row of the day-trade multi-type list; type -1 keeps it apart from
 * the 10 and 11 used by the other day-trade rows.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.entity.ADLinkData;
import java.util.List;
/**
 * The banner row (type -1) of the day-trade page.
 */
public class DayTradeBannerWrapper implements MultiItemEntity {
    /**
     * Kept as the given reference; the wrapper neither copies nor checks it.
     */
    private List<ADLinkData> bannerlist;
    public DayTradeBannerWrapper(List<ADLinkData> bannerlist) {
        this.bannerlist = bannerlist;
    }
    @Override
    public int getItemType() {
        return -1;
    }

    public List<ADLinkData> getBannerlist() {
        return bannerlist;
    }
}
