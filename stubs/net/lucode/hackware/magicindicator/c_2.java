// Stand-in for MagicIndicator 1.x: the decompiled name (c) of ViewPagerHelper; a is bind.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;


public class c_2 {
    public static void a(MagicIndicator magicIndicator, ViewPager viewPager) {
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
