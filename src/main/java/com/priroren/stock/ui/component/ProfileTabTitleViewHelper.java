/*
 * Static updateTab hook for ProfileTabTitleView; its body is empty, so a call changes nothing.
 */
package com.priroren.stock.ui.component;

public final class ProfileTabTitleViewHelper
{
    public static void updateTab(ProfileTabTitleView.TabSelectListener tabSelectListener,
                                 int position, ProfileTabTitleView profileTabTitleView)
    {
    }
}
