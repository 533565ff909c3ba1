/*
 * Supplies drawable resource ids and Glide RequestOptions for icons. The getIconResource methods
 * return fixed ids. The options methods call MyApplicationLike.isDayMode() each time they run and
 * pick one of two ids for both the placeholder and the error image, so the result follows the
 * current mode and is never cached. The named methods below the divider only forward to the
 * lettered ones, so changing an id in a lettered method changes its named alias too.
 */
package com.priroren.stock.util;

import com.priroren.stock.activity.pager.MyApplicationLike;

/**
 * 日夜间模式时的图标调用
 */

public class DayNightIcons {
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

    public static com.bumptech.glide.request.RequestOptions getNightModeIconOptionsA() {
        // Both ternaries resolve to the same id. In day mode each picks the first of the two ids
        // and in night mode the second, because the error test is negated and its operands are
        // swapped.
        return com.bumptech.glide.request.RequestOptions.placeholderOf(MyApplicationLike.isDayMode() ? 2131231246 : 2131231245
        ).error(!MyApplicationLike.isDayMode() ? 2131231245 : 2131231246);
    }

    public static com.bumptech.glide.request.RequestOptions getNightModeIconOptionsB() {
        // Same pattern as set A: for a given mode, the placeholder and the error image always get
        // the same id.
        return com.bumptech.glide.request.RequestOptions.placeholderOf(MyApplicationLike.isDayMode() ? 2131231250 : 2131231247
        ).error(!MyApplicationLike.isDayMode() ? 2131231247 : 2131231250);
    }

    public static com.bumptech.glide.request.RequestOptions getNightModeIconOptionsC() {
        return com.bumptech.glide.request.RequestOptions.placeholderOf(MyApplicationLike.isDayMode() ? 2131231249 : 2131231248
        ).error(!MyApplicationLike.isDayMode() ? 2131231248 : 2131231249);
    }

    public static com.bumptech.glide.request.RequestOptions getNightModeIconOptionsM() {
        return com.bumptech.glide.request.RequestOptions.placeholderOf(MyApplicationLike.isDayMode() ? 2131231255 : 2131231254
        ).error(!MyApplicationLike.isDayMode() ? 2131231254 : 2131231255);
    }

    public static com.bumptech.glide.request.RequestOptions getNightModeIconOptionsN() {
        return com.bumptech.glide.request.RequestOptions.placeholderOf(MyApplicationLike.isDayMode() ? 2131231257 : 2131231256
        ).error(!MyApplicationLike.isDayMode() ? 2131231256 : 2131231257);
    }

    // ---- the icons under the names their callers use (the fixed ids above, in order) ----

    public static int getFirstModuleIcon() {
        // The int aliases map D through L, in order, onto the named icons; option sets C, M and N
        // have no named alias in this class.
        return getIconResourceD();
    }

    public static int getSecondModuleIcon() {
        return getIconResourceE();
    }

    public static int getThirdModuleIcon() {
        return getIconResourceF();
    }

    public static int getFourthModuleIcon() {
        return getIconResourceG();
    }

    public static int getFifthModuleIcon() {
        return getIconResourceH();
    }

    public static int getSixthModuleIcon() {
        return getIconResourceI();
    }

    public static int getSeventhModuleIcon() {
        return getIconResourceJ();
    }

    public static int getOpenedAccountIcon() {
        return getIconResourceK();
    }

    public static int getUnopenedAccountIcon() {
        return getIconResourceL();
    }

    /**
     * Alias of option set A, so the day or night choice is still made at call time.
     */
    public static com.bumptech.glide.request.RequestOptions getNightModeIconOptions() {
        return getNightModeIconOptionsA();
    }

    /**
     * Returns option set B, so cover images use B's day and night pair.
     */
    public static com.bumptech.glide.request.RequestOptions getCoverImageOptions() {
        return getNightModeIconOptionsB();
    }
}
