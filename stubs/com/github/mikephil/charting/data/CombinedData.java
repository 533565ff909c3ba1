// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CombinedData (not served by the
// registry): the line and bar data of a combined chart; its data sets are theirs, lines first.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;

/**
 * Joins line and bar data, with the line sets first; getDataByIndex reads 0 as the lines and 1 as
 * the bars even when one part is absent, while the library counts only the parts present.
 */
public class CombinedData extends BarLineScatterCandleBubbleData<IDataSet<? extends Entry>> {

    public static final int DATA_INDEX_LINE = 0;
    public static final int DATA_INDEX_BAR = 1;

    private LineData mLineData;
    private BarData mBarData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    @Override
    public void notifyDataChanged() {
        mDataSets = new ArrayList<>();
        if (mLineData != null) {
            mLineData.notifyDataChanged();
            mDataSets.addAll(mLineData.getDataSets());
        }
        if (mBarData != null) {
            mBarData.notifyDataChanged();
            mDataSets.addAll(mBarData.getDataSets());
        }
        calcMinMax();
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        ChartData<?> part = getDataByIndex(highlight.getDataIndex());
        return part == null ? null : part.getEntryForHighlight(highlight);
    }

    /** The part a Highlight's data index names: 0 the lines, 1 the bars. */
    public BarLineScatterCandleBubbleData<?> getDataByIndex(int index) {
        if (index == DATA_INDEX_LINE) {
            return mLineData;
        }
        if (index == DATA_INDEX_BAR) {
            return mBarData;
        }
        return null;
    }
}
