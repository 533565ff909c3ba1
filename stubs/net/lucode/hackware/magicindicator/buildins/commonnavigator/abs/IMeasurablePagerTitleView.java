// Stand-in for MagicIndicator 1.x: ...commonnavigator.abs.IMeasurablePagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.a.b_2 {
}
