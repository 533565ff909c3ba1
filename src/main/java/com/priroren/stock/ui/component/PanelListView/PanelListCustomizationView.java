package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Ranking table that loads further pages when scrolled to its end.
 */
public class PanelListCustomizationView extends PanelTable {

    /** Told of a header click: the column (from 1) and its sort arrow. */
    public interface OnHeaderImageChangeClickListener {
        void onHeaderImageChange(int column, ImageView sortImage);
    }

    /** Asked for the next page. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnHeaderImageChangeClickListener headerListener;

    public PanelListCustomizationView(Context context) {
        this(context, null);
    }

    public PanelListCustomizationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderImageChangeClickListener(OnHeaderImageChangeClickListener listener) {
        this.headerListener = listener;
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
        setLoadMoreAction(listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.onLoadMore();
            }
        });
    }

    /** Marks the sorted column; direction 0 is none, 1 descending, 2 ascending. */
    public void setSortState(int column, int direction) {
        highlightColumn(column, direction != 0);
        ImageView image = sortImage(column);
        if (image != null) {
            image.setRotation(direction == 2 ? 180f : 0f);
        }
    }

    /** Ends a refresh or a page load. */
    public void stopLoading() {
        finishRefresh();
    }

    @Override
    protected void onHeaderClicked(int column) {
        if (headerListener != null) {
            headerListener.onHeaderImageChange(column, sortImage(column));
        }
    }
}
