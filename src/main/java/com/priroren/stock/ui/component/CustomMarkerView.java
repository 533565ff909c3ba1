package com.priroren.stock.ui.component;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.priroren.stock.R;

import java.util.List;

/**
 * Chart marker of the finance charts: shows the value of the highlighted entry above it. The list
 * is the chart's data, indexed by the entry's x.
 */
public class CustomMarkerView<T> extends MarkerView {

    private final List<T> dataList;
    private final TextView contentView;

    public CustomMarkerView(Context context, List<T> dataList) {
        super(context, R.layout.custom_marker_view);
        this.dataList = dataList;
        this.contentView = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = Math.round(e.getX());
        boolean inRange = dataList != null && index >= 0 && index < dataList.size();
        contentView.setText(inRange ? String.valueOf(e.getY()) : "");
        super.refreshContent(e, highlight);
    }
}
