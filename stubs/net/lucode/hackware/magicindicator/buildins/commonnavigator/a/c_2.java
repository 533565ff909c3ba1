// Stand-in for MagicIndicator 1.x: the decompiled name (commonnavigator.a.c) of IPagerIndicator; a is
// onPositionDataProvide.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import java.util.List;

public interface c_2 {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void a(List<net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a> dataList);
}
