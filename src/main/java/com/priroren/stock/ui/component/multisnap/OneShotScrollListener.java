package com.priroren.stock.ui.component.multisnap;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that removes itself once the RecyclerView becomes idle.
 */
public class OneShotScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Each idle transition detaches the listener, so it stays attached for at most one scroll
     * gesture plus its fling.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // remove the listener when the scrolling state settles
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this);
        }
    }
}
