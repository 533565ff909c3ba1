// Stand-in for MagicIndicator 1.x: net.lucode.hackware.magicindicator.abs.IPagerNavigator (what a
// MagicIndicator hosts and forwards the pager's events to).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
