// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (not served by the
// registry): a series of bars and their look (border, shadow, highlight).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the look of the bars; unlike the library's BarDataSet, it counts no stack sizes and
 * keeps no stack labels.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private float mBarBorderWidth;
    private List<Integer> mBarBorderColors = new ArrayList<>();
    private int mHighLightColor = Color.BLACK;
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
        mBarBorderColors.add(Color.BLACK);
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    @Override
    public int getBarBorderColor(int index) {
        return mBarBorderColors.get(Math.abs(index) % mBarBorderColors.size());
    }

    public void setBarBorderColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            mBarBorderColors = colors;
        }
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }
}
