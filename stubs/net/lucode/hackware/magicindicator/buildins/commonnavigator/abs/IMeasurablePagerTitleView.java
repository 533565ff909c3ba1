// Stand-in for MagicIndicator 1.x: ...commonnavigator.abs.IMeasurablePagerTitleView (a title that
// tells where its text lies).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
