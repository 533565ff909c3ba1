// Stand-in for MagicIndicator 1.x: the decompiled name (commonnavigator.a.b) of IMeasurablePagerTitleView
// (a title that tells where its text lies).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface b_2 extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
