/*
 * Describes the user-zone header row in a multi-item RecyclerView adapter. It holds a title, one
 * MarketInteractionlist, a recommend int and a mutable currentPosition. getItemType reports 4,
 * which the adapter pairs with the layout in ITEM_VIEW_ID.
 */
package com.priroren.stock.quotes.model;

import com.priroren.stock.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MarketHeaderUserZone implements MultiItemEntity {
    public final static int ITEM_TYPE = 4;
    public static final int ITEM_VIEW_ID = R.layout.item_market_day_trade_user_zone_header;

    private String title;
    private MarketInteractionlist interactionlist;
    private int recommend;
    /**
     * currentPosition is not set by the constructor. It starts at 0 until setCurrentPosition is
     * called.
     */
    private int currentPosition;

    /**
     * The constructor stores the three values as given, including null for title or
     * interactionlist.
     */
    public MarketHeaderUserZone(String title, MarketInteractionlist interactionlist, int recommend) {
        this.title = title;
        this.interactionlist = interactionlist;
        this.recommend = recommend;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public MarketInteractionlist getInteractionlist() {
        return interactionlist;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getTitle() {
        return title;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setInteractionlist(MarketInteractionlist interactionlist) {
        this.interactionlist = interactionlist;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * ITEM_TYPE 4 keeps this row apart from MarketDLPhotlist's 3 when both are shown in one
     * adapter.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
