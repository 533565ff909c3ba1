/*
 * Lists the kinds of tab a room can show, each tying a fixed index to the fragment class, title
 * string and layout that build its page, plus a settable argument bundle that RoomFragment reads a
 * "roomEntity" room from.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.ui.custom_live.CustomTabFragment;
import com.priroren.stock.chatroom.ui.point_trading.PointTradingFragment;
import com.priroren.stock.chatroom.ui.strategy.StrategyFragment;

public enum RoomTab {
    CHAT_ROOM_MESSAGE(0, LiveTabFragment.class, R.string.chat_room_tab_live, R.layout.chat_live_tab),
    FROM_MASTER(1, CourseNoBuyFragment.class, R.string.chat_room_tab_from_master, R.layout.from_master_fragment2),
    VIDEO(2, VideoFragment.class, R.string.chat_room_tab_video, R.layout.chat_tab_video_fragment),
    COURSE_DETAIL(3, CourseDetailFragment.class, R.string.chat_room_tab_from_master, R.layout.chat_course_detail_fragment),
    CHAT_ROOM_VIP_MESSAGE(4, LiveTabFragment.class, R.string.chat_room_tab_vip_live, R.layout.chat_live_tab),
    CHAT_ROOM_POINT_TRADING(5, PointTradingFragment.class, R.string.chat_room_tab_piont_trade, R.layout.chat_point_trade_fragment),
    CHAT_ROOM_STOCKS(6, StocksFragment.class, R.string.chat_room_tab_stocks, R.layout.chat_tab_stocks_layout),
    CHAT_ROOM_NOTICE(7, NoticeTabFragment.class, R.string.chat_room_tab_notice, R.layout.chat_tab_rcy_layout),
    CHAT_HK_VIP(8, HKVipTabFragment.class, R.string.chat_room_tab_vip_service, R.layout.chat_hkus_vip_layout),
    CHAT_HK_PRE_VIP(9, HKCourseNoBuyFragment.class, R.string.chat_room_tab_vip_service, R.layout.chat_hk_vip_pre_layout),
    CHAT_WEB_HK_VIP(10, CustomTabFragment.class, R.string.chat_room_tab_vip_service, R.layout.chat_custom_tab_layout),
    CHAT_STRATEGY(11, StrategyFragment.class, R.string.chat_room_tab_strategy, R.layout.chat_live_tab_strategy),
    ;

    /**
     * fragmentId is copied from tabIndex, so the two are always equal.
     */
    RoomTab(int tabIndex, Class<? extends RoomTabFragment> clazz, int resId, int layoutId) {
        this.tabIndex = tabIndex;
        this.clazz = clazz;
        this.resId = resId;
        this.fragmentId = tabIndex;
        this.layoutId = layoutId;
    }

    public final int tabIndex;
    public final Class<? extends RoomTabFragment> clazz;
    public final int resId;
    public final int fragmentId;
    public final int layoutId;
    /**
     * Each constant exists once, so setArgument replaces the bundle for every user of that tab
     * kind.
     */
    public Bundle mBundle;

    /**
     * Linear scan over all constants; returns null when no tab has the index, as with 12.
     */
    public static final RoomTab fromTabIndex(int tabIndex){
        RoomTab[] tabs = RoomTab.values();
        for (RoomTab tab : tabs) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        return null;
    }

    public void setArgument(Bundle bundle) {
        this.mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }
}
