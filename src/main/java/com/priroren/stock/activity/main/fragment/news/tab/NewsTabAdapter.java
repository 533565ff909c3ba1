package com.priroren.stock.activity.main.fragment.news.tab;

import android.content.Context;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.discovery.navigator.GPNTitleTextView;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Supplies a CommonNavigator with one GPNTitleTextView per title string and a line indicator. Each
 * title forwards its click position to an optional TabClickListener. The bold and normal flags are
 * copied into every title view when it is created.
 */
public class NewsTabAdapter extends CommonNavigatorAdapter {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which may be null; getCount then
     * returns 0.
     */
    private List<String> titles = new ArrayList<>();
    private TabClickListener clickListener;
    private boolean bold = true;
    private boolean normal = false;

    public NewsTabAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(StockUtils.getColorById(R.color.tab_indicator_line_theme));
        // The line is 2 dp high and 20 dp wide, both converted to pixels with DensityUtil.
        indicator.setLineHeight(DensityUtil.dp2px(2f));
        indicator.setMode(2);
        indicator.setLineWidth(DensityUtil.dp2px(20f));

        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        GPNTitleTextView textView = new GPNTitleTextView(context);
        textView.setText(titles.get(position));
        textView.setHasBold(bold);
        textView.setNormal(normal);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the views exist still
                // receives clicks, and clicks before any is set are ignored.
                if (NewsTabAdapter.this.clickListener != null)
                    NewsTabAdapter.this.clickListener.onTabClick(position);
            }
        });

        return textView;
    }

    public void setOnTabClickListener(TabClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Affects only title views created after this call, because getTitleView copies the value into
     * each new view.
     */
    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public interface TabClickListener {
        void onTabClick(int position);
    }


}
