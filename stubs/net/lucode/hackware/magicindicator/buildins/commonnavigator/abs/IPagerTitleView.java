// Stand-in for MagicIndicator 1.x: ...commonnavigator.abs.IPagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2 {
}
