package com.priroren.stock.util;

import com.priroren.stock.activity.pager.MyApplicationLike;

/**
 * 日夜间模式时的图标调用
 */

public class DayNightIcons {
    /**
     * Each getter returns a fixed drawable resource ID for one icon, without regard to the current
     * theme.
     */
    public static int getIconResourceD() {
        return 2131231282;
    }

    public static int getIconResourceE() {
        return 2131231289;
    }

    public static int getIconResourceF() {
        return 2131231290;
    }

    public static int getIconResourceG() {
        return 2131231313;
    }

    public static int getIconResourceH() {
        return 2131231334;
    }

    public static int getIconResourceI() {
        return 2131231336;
    }

    public static int getIconResourceJ() {
        return 2131231337;
    }

    public static int getIconResourceK() {
        return 2131231343;
    }

    public static int getIconResourceL() {
        return 2131231345;
    }

    /**
     * The placeholder and the error image are the same drawable: the day one in day mode and the
     * night one otherwise.
     */
    public static com.bumptech.glide.o.h getNightModeIconOptionsA() {
        // Both ternaries pick the same ID; the second one only tests the negated condition.
        return com.bumptech.glide.o.h.q0(MyApplicationLike.isDayMode() ? 2131231246 : 2131231245
        ).m(!MyApplicationLike.isDayMode() ? 2131231245 : 2131231246);
    }

    public static com.bumptech.glide.o.h getNightModeIconOptionsB() {
        return com.bumptech.glide.o.h.q0(MyApplicationLike.isDayMode() ? 2131231250 : 2131231247
        ).m(!MyApplicationLike.isDayMode() ? 2131231247 : 2131231250);
    }

    public static com.bumptech.glide.o.h getNightModeIconOptionsC() {
        return com.bumptech.glide.o.h.q0(MyApplicationLike.isDayMode() ? 2131231249 : 2131231248
        ).m(!MyApplicationLike.isDayMode() ? 2131231248 : 2131231249);
    }

    public static com.bumptech.glide.o.h getNightModeIconOptionsM() {
        return com.bumptech.glide.o.h.q0(MyApplicationLike.isDayMode() ? 2131231255 : 2131231254
        ).m(!MyApplicationLike.isDayMode() ? 2131231254 : 2131231255);
    }

    public static com.bumptech.glide.o.h getNightModeIconOptionsN() {
        return com.bumptech.glide.o.h.q0(MyApplicationLike.isDayMode() ? 2131231257 : 2131231256
        ).m(!MyApplicationLike.isDayMode() ? 2131231256 : 2131231257);
    }
}
