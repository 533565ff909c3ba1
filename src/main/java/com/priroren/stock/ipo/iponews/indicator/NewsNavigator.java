/*
 * Supplies the tab strip for a MagicIndicator CommonNavigator: one text title per entry in the
 * title list and one fixed-width underline indicator. The navigator asks getCount for the number
 * of tabs, builds each tab with getTitleView, and calls getIndicator for the underline. A tap on a
 * title is passed by position to an optional OnTabClickListener, which the host uses to move its
 * pager. Title colors switch between the normal and selected colors read in the constructor.
 */
package com.priroren.stock.ipo.iponews.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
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

public class NewsNavigator extends CommonNavigatorAdapter {

    private Context context;
    private int selectedColor;
    private int normalColor;

    /**
     * The constructor always replaces this list with the caller's list. That list is held rather
     * than copied, so later changes to it change the tab count.
     */
    private List<String> titles = new ArrayList<>();
    private OnTabClickListener tabClickListener;

    /**
     * Each title gets 18dp of padding before it and 22dp after it. Both values are converted to
     * pixels once, when the class loads.
     */
    private final static int paddingStart = DensityUtil.dp2px(18);
    private final static int paddingEnd = DensityUtil.dp2px(22);

    public NewsNavigator(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
        selectedColor = StockUtils.getColor(R.color.C6);
        normalColor = StockUtils.getColor(R.color.C7);
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(KotlinBridgeKt.skinColor(R.color.I1));
        indicator.setLineHeight(DensityUtil.dp2px(2));
        // MODE_EXACTLY draws the underline at the fixed 20dp width set below, whatever the width
        // of the title above it.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DensityUtil.dp2px(20));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
        simplePagerTitleView.setText(titles.get(position));
        simplePagerTitleView.setNormalColor(normalColor);
        simplePagerTitleView.setSelectedColor(selectedColor);
        // With no unit given, TextView reads 14 as sp.
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setPadding(paddingStart, 0, paddingEnd, 0);
        KotlinBridgeKt.setTextStyleBold(simplePagerTitleView, true);
        // The click reports the position captured when this view was built. If no listener has
        // been set, the tap does nothing here.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(position);
                }
            }
        });
        return simplePagerTitleView;
    }


    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * Title view that is drawn bold while selected and normal otherwise.
     */
    public static class BoldPagerTitleView extends SimplePagerTitleView {

        public BoldPagerTitleView(Context context) {
            super(context);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            super.onDeselected(index, totalCount);
            // The base call runs first so its color change still happens; the face is then set
            // back to normal weight. A null typeface keeps the current family.
            this.setTypeface(null, Typeface.NORMAL);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            super.onSelected(index, totalCount);
            // Setting bold on select and normal on deselect makes the weight follow the selected
            // tab as the pager moves.
            this.setTypeface(null, Typeface.BOLD);
        }
    }

}
