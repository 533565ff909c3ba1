/*
 * Turns RecyclerView scroll events into page selections. On every scroll state change it asks the
 * SnapHelper for the snapped child's adapter position and forwards the raw state. Once scrolling
 * is idle on a position different from the last one reported, it calls onPageSelected. onScrolled
 * is relayed unchanged.
 */
package com.priroren.stock.ui.component.seven24.bigv.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PageScrollListener extends RecyclerView.OnScrollListener {

    private SnapHelper snapHelper;
    private PageChangeListener listener;
    /**
     * Starts at -1 so that the first idle state reports a page even when that page is position 0.
     */
    private int snappedPosition = -1;

    public PageScrollListener(SnapHelper snapHelper, PageChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // If the SnapHelper finds no snap view, position 0 is used.
        int currentPosition = 0;
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            currentPosition = layoutManager.getPosition(snapView);
        }
        // With a null listener nothing is forwarded and snappedPosition is never updated.
        if (listener != null) {
            listener.onScrollStateChanged2(recyclerView, newState);
            // report the snapped page once scrolling has settled on a new position
            if (newState == RecyclerView.SCROLL_STATE_IDLE && snappedPosition != currentPosition) {
                snappedPosition = currentPosition;
                listener.onPageSelected(snappedPosition);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (listener != null)
            listener.onScrolled2(recyclerView, dx, dy);
    }

    public interface PageChangeListener {
        void onScrolled2(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged2(RecyclerView recyclerView, int newState);

        void onPageSelected( int position);
    }
}
