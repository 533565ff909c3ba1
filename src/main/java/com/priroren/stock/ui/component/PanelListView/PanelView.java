package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stock table whose header clicks report the column and its two sort arrows.
 */
public class PanelView extends PanelTable {

    /** Told of a header click: the column (from 1) and its sort arrows. */
    public interface OnHeaderImageChangeClickListener {
        void onHeaderImageChange(int column, ImageView sortImage, ImageView otherImage);
    }

    private OnHeaderImageChangeClickListener headerListener;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderImageChangeClickListener(OnHeaderImageChangeClickListener listener) {
        this.headerListener = listener;
    }

    /** Marks the column as sorted, ascending or descending. */
    public void setSortColumn(int column, boolean ascending) {
        highlightColumn(column, true);
        ImageView image = sortImage(column);
        if (image != null) {
            image.setRotation(ascending ? 180f : 0f);
        }
    }

    @Override
    protected void onHeaderClicked(int column) {
        if (headerListener != null) {
            ImageView image = sortImage(column);
            headerListener.onHeaderImageChange(column, image, image);
        }
    }
}
