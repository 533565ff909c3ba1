package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stock table whose header clicks report the column and its sort arrow.
 */
public class PanelListView extends PanelTable {

    /** Told of a header click: the column (from 1) and its sort arrow. */
    public interface OnHeaderImageChangeClickListener {
        void onHeaderImageChange(int column, ImageView sortImage);
    }

    private OnHeaderImageChangeClickListener headerListener;

    public PanelListView(Context context) {
        this(context, null);
    }

    public PanelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderImageChangeClickListener(OnHeaderImageChangeClickListener listener) {
        this.headerListener = listener;
    }

    public void setHeaderHighlight(int column, boolean highlight) {
        highlightColumn(column, highlight);
    }

    public void setSortHighlight(int column, boolean highlight) {
        highlightColumn(column, highlight);
    }

    @Override
    protected void onHeaderClicked(int column) {
        if (headerListener != null) {
            headerListener.onHeaderImageChange(column, sortImage(column));
        }
    }
}
