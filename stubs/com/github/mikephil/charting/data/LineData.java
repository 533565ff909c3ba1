// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served by the
// registry): the line data sets of a line or combined chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends BarLineScatterCandleBubbleData<ILineDataSet> {

    public LineData() {
        super();
    }

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    /** Keeps the given list itself (a list of a subtype, such as BarDataSet, is taken too). */
    @SuppressWarnings("unchecked")
    public LineData(List<? extends ILineDataSet> dataSets) {
        super((List<ILineDataSet>) dataSets);
    }
}
