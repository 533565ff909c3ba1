/*
 * Builds the views of a MagicIndicator navigator for the live room tabs. Each title view and the
 * line indicator take their selected color from the one vipStyle flag, so both switch together.
 * Colors are fixed when a view is created, which is why the setters call notifyDataSetChanged to
 * make the navigator build the views again. Tab taps are only passed on by index; the listener
 * decides which page to show.
 */
package com.priroren.stock.live.indicator;

import android.content.Context;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.live.indicator.listener.OnTabClickListener;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The tab strip of a live room (chat, VIP, viewpoint, lecturer): one title per tab under a line
 * indicator; a VIP room draws the selected tab and the line in gold.
 */
public class LiveTabIndicatorAdapter extends CommonNavigatorAdapter {

    private final Context context;
    /**
     * May be replaced by null through the constructor or setTitles; getCount then reports 0 tabs,
     * so no title view is asked for.
     */
    private List<String> titles = new ArrayList<>();
    private OnTabClickListener onTabClickListener;
    private boolean vipStyle;

    public LiveTabIndicatorAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /** Replaces the titles and redraws the strip. */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    /** Switches between the gold VIP look and the normal one. */
    public void setVipStyle(boolean vipStyle) {
        this.vipStyle = vipStyle;
        notifyDataSetChanged();
    }

    /**
     * Gold in VIP style, otherwise C6; the titles and the line both use it, so they always match.
     */
    private int selectedColor() {
        return StockUtils.getColor(vipStyle ? R.color.gold_F0B67D : R.color.C6);
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setNormalColor(StockUtils.getColor(R.color.C7));
        titleView.setSelectedColor(selectedColor());
        titleView.setTextSize(15);
        // index is fixed when the view is built, while the listener is read at tap time, so a
        // listener set later still receives taps; with none set, a tap does nothing here.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(index);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(selectedColor());
        indicator.setLineHeight(DensityUtil.dp2px(2));
        // In this mode the line is always the set 20 dp wide, whatever the width of the title
        // above it.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DensityUtil.dp2px(20));
        return indicator;
    }
}
