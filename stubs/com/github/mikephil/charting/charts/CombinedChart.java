// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.CombinedChart (not served by
// the registry): bars and lines on the same axes, drawn in the order set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {

    /**
     * Only BAR and LINE exist in this stub, so drawParts never draws any other kind of data,
     * unlike MPAndroidChart, whose DrawOrder also has BUBBLE, CANDLE and SCATTER.
     */
    public enum DrawOrder {
        BAR,
        LINE
    }

    private DrawOrder[] mDrawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected BarData barData() {
        return getBarData();
    }

    @Override
    protected LineData lineData() {
        return getLineData();
    }

    @Override
    protected int dataIndexOf(ChartData<?> part) {
        if (mData == null) {
            return -1;
        }
        if (part == mData.getLineData()) {
            return CombinedData.DATA_INDEX_LINE;
        }
        if (part == mData.getBarData()) {
            return CombinedData.DATA_INDEX_BAR;
        }
        return -1;
    }

    @Override
    protected List<ChartData<?>> drawParts() {
        List<ChartData<?>> parts = new ArrayList<>();
        for (DrawOrder order : mDrawOrder) {
            ChartData<?> part = order == DrawOrder.BAR ? getBarData() : getLineData();
            if (part != null && !parts.contains(part)) {
                parts.add(part);
            }
        }
        return parts;
    }
}
