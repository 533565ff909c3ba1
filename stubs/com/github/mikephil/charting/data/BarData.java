// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (not served by the
// registry): the bar data sets of a bar or combined chart, with the bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {

    /** Width of a bar (of all bars of one x when grouped) in x units. */
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    /** Keeps the given list itself (a list of a subtype, such as BarDataSet, is taken too). */
    @SuppressWarnings("unchecked")
    public BarData(List<? extends IBarDataSet> dataSets) {
        super((List<IBarDataSet>) dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    /** Width one group of bars takes on the x axis. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Places the sets' bars side by side: the i-th entry of every set goes into the i-th group,
     * the groups starting at fromX, one after another.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mDataSets.size() <= 1) {
            return;
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int j = 0; j < mDataSets.size(); j++) {
            IBarDataSet set = mDataSets.get(j);
            float offsetInGroup = groupSpace / 2f + j * (mBarWidth + barSpace) + barSpace / 2f + mBarWidth / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (entry != null) {
                    entry.setX(fromX + i * groupWidth + offsetInGroup);
                }
            }
        }
        notifyDataChanged();
    }
}
