/*
 * Supplies a two-tab navigator, with one title view per entry in titles and a line indicator under
 * the selected tab. Colors are fixed when the adapter is built. A click on a title reports its
 * index to the TabSelectListener set through setListener.
 */
package com.priroren.stock.activity.stockdetail.tab;

import com.priroren.stock.R;
import android.content.Context;
import android.view.View;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.tab.listener.TabSelectListener;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ContractTabAdapter extends CommonNavigatorAdapter {
    private int normalColor;
    /**
     * Used for the indicator line and the selected title text.
     */
    private int selectedColor    = StockUtils.getColorById(R.color.C901);
    /**
     * getCount returns this length, so adding a title adds a tab.
     */
    private String[]           titles           = new String[]{"合约资料", "相关合约"};

    private TabSelectListener  listener;

    /**
     * The normal title color is chosen once, from day or night mode; a later mode change does not
     * affect an adapter already built.
     */
    public ContractTabAdapter() {
        if (MyApplicationLike.isDayMode()) {
            normalColor = StockUtils.getColorById(R.color.C906);
        } else {
            normalColor = StockUtils.getColorById(R.color.C906_night);
        }
    }

    /**
     * Clicks before setListener is called, or after the listener is set to null, are ignored.
     */
    private void onTabClick(final int index, View view) {
        if (listener != null){
            listener.onTabSelected(index);
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(selectedColor);
        // Line height 2 and width 12 are passed through DensityUtil.dp2px before use.
        indicator.setLineHeight(DensityUtil.dp2px(2.0F));
        indicator.setMode(2);
        indicator.setLineWidth(DensityUtil.dp2px(12.0F));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // index comes from the navigator and must be below titles.length, or the array access
        // throws.
        titleView.setText(titles[index]);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        titleView.setTextSize(14);
        titleView.setOnClickListener(view -> {
            onTabClick(index, view);
        });
        return titleView;
    }

    public void setListener(TabSelectListener listener) {
        this.listener = listener;
    }
}
