// Stand-in for MagicIndicator 1.x: the decompiled name (commonnavigator.a.d) of IPagerTitleView: c is
// onSelected, a onDeselected, b onLeave, d onEnter.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface d_2 {
    void c(int index, int totalCount);

    void a(int index, int totalCount);

    void b(int index, int totalCount, float leavePercent, boolean leftToRight);

    void d(int index, int totalCount, float enterPercent, boolean leftToRight);
}
