// Stand-in for MagicIndicator 1.x: ...commonnavigator.abs.CommonNavigatorAdapter (count, indicator and
// title views of a CommonNavigator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    @Override
    public final int a() {
        return getCount();
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2 b(Context context) {
        return getIndicator(context);
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2 c(Context context, int index) {
        return getTitleView(context, index);
    }
}
