/*
 * Static updateTab hook for ProfileTabTitleView2; its body is empty, so a call changes nothing.
 */
package com.priroren.stock.ui.component;

public final class ProfileTabTitleView2Helper {

    public static void updateTab(ProfileTabTitleView2.TabSelectListener2 tabSelectListener,
                                 int mTabId, ProfileTabTitleView2 profileTabTitleView) {
    }
}
