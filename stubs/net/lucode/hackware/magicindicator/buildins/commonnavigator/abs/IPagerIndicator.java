// Stand-in for MagicIndicator 1.x: ...commonnavigator.abs.IPagerIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2 {
}
