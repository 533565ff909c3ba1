/*
 * Supplies a tab strip's title views and line indicator from a list of title strings, and reports
 * title clicks by index to an optional listener. Selected titles and the indicator share one
 * color, while unselected titles use one fixed color.
 */
package com.priroren.stock.fundflow.tab;

import com.priroren.stock.R;
import android.content.Context;
import android.view.View;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Brief: 自定义导航适配器
 */
public class TabNavigatorAdapter2
         extends CommonNavigatorAdapter {

    private OnTabClickListener listener;
    private List<String> titles;
    /**
     * These colors are resolved once, when the adapter is built, so a later day/night switch does
     * not change them.
     */
    private int defaultSelectedColor = StockUtils.getColor(R.color.C901);
    private int normalColor = StockUtils.getColor(R.color.C906_skin);
    /**
     * -1 means unset; the day/night pair replaces the default color only when both are set.
     */
    private int daySelectedColor = -1, nightSelectedColor = -1;

    public TabNavigatorAdapter2(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null title list yields no tabs.
        return titles != null ? titles.size() : 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        if (daySelectedColor != -1 && nightSelectedColor != -1) {
            indicator.setColors(MyApplicationLike.isDayMode() ? daySelectedColor : nightSelectedColor);
        } else {
            indicator.setColors(defaultSelectedColor);
        }
        // The indicator is a 2dp high line with its width fixed at 12dp, converted to pixels for
        // the device density.
        indicator.setLineHeight(DensityUtil.dp2px(2));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DensityUtil.dp2px(12));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setTextSize(14);
        if (daySelectedColor != -1 && nightSelectedColor != -1) {
            titleView.setSelectedColor(MyApplicationLike.isDayMode() ? daySelectedColor : nightSelectedColor);
        } else {
            titleView.setSelectedColor(defaultSelectedColor);
        }
        titleView.setNormalColor(normalColor);
        // The listener is read at click time, so a listener set after the views are built still
        // receives clicks.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTabClick(index);
                }
            }
        });
        return titleView;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the zero-based position of the clicked title.
     */
    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
